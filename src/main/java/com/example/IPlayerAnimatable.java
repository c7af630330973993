package com.example;

/**
 * Animaciones de jugador que PlayerAnimMixin añade a cada jugador: contadores de patada, cabezazo,
 * pecho y entrada, y los estados de carga y agarre de portero vistos en el cliente.
 */
public interface IPlayerAnimatable {
    void triggerAnim(int animId);

    int getAnimTicks(int animId);

    /**
     * Sets both client-side flags together; the two getters below read them back.
     */
    void setClientState(boolean charging, boolean gkHolding);

    boolean isClientCharging();

    boolean isClientGkHolding();
}
