/*
 * Keeps per-player countdowns for four one-shot animations and two short-lived client flags, mixed
 * into class_1657 through IPlayerAnimatable. triggerAnim starts a counter at its full length, the
 * injected tick hook lowers each counter by one at the start of every tick, and the getters read
 * them. setClientState refreshes a three-tick timeout, so a flag reads true only while it keeps
 * being refreshed.
 */
package com.example.mixin;

import com.example.IPlayerAnimatable;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerAnimMixin implements IPlayerAnimatable {

    @Unique
    private int kickTicks = 0;
    @Unique
    private int headerTicks = 0;
    @Unique
    private int chestTicks = 0;
    @Unique
    private int tackleTicks = 0;
    
    // Timeouts del lado del cliente (para animaciones de carga de barra y agarre)
    @Unique
    private int chargingTimeout = 0;
    @Unique
    private int gkHoldingTimeout = 0;

    @Override
    public void triggerAnim(int animId) {
        // Ids other than 1 to 4 change nothing, and triggering an id that is already running
        // restarts it from full length.
        switch (animId) {
            case 1 -> kickTicks = 10;      // Patada (10 ticks de visual)
            case 2 -> headerTicks = 10;    // Cabezazo (10 ticks de visual)
            case 3 -> chestTicks = 12;     // Pecho (12 ticks de visual)
            case 4 -> tackleTicks = 8;     // Entrada (8 ticks de visual)
        }
    }

    @Override
    public int getAnimTicks(int animId) {
        // Unknown ids report 0, which callers treat the same as a finished animation.
        return switch (animId) {
            case 1 -> kickTicks;
            case 2 -> headerTicks;
            case 3 -> chestTicks;
            case 4 -> tackleTicks;
            default -> 0;
        };
    }

    @Override
    public void setClientState(boolean charging, boolean gkHolding) {
        // Passing false never clears a flag early; it only lapses when its timeout runs out. For
        // example, a timeout set to 3 reads true for three ticks unless it is refreshed.
        if (charging) this.chargingTimeout = 3;
        if (gkHolding) this.gkHoldingTimeout = 3;   
    }

    @Override
    public boolean isClientCharging() {
        return this.chargingTimeout > 0;
    }

    @Override
    public boolean isClientGkHolding() {
        return this.gkHoldingTimeout > 0;
    }

    // Descontamos un tick de cada animación y timeout
    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        // The guards stop at zero, so an idle counter never goes negative and stays 0 until it is
        // triggered again.
        if (kickTicks > 0) kickTicks--;
        if (headerTicks > 0) headerTicks--;
        if (chestTicks > 0) chestTicks--;
        if (tackleTicks > 0) tackleTicks--;
        
        if (chargingTimeout > 0) chargingTimeout--;
        if (gkHoldingTimeout > 0) gkHoldingTimeout--;
    }

}
