/*
 * Groups the football tuning constants by action: charged shot, short pass, goalkeeper, header,
 * chest control, dribbling, ball physics and stamina costs. The ticksSinControl values are lengths
 * in ticks, and the estaminaCosto values come out of a pool capped at ExampleMod.MAX_STAMINA,
 * which is 100. Every field is a static final primitive set from a literal, so Java copies the
 * values into the classes that read them, and changing one means recompiling those classes. The
 * slide tackle's 10-point cost and its 20-tick cooldown are set in ExampleMod, not here.
 */
package com.example;

/**
 * Constantes de la física del balón, de los golpeos y del gasto de estamina.
 */
public final class FutbolConfig {
    // Tiro cargado: la potencia plena llega a los 20 ticks de carga; el tiro especial al 110%, a los 22.
    public static final int ticksTiroEspecialCarga = 22;
    public static final double tiroFuerzaMin = 0.4;
    public static final double tiroFuerzaMax = 1.6;
    public static final double tiroEspecialMultiplicador = 1.25;
    public static final int umbralPotenciaTiroFuerteMsg = 60;
    public static final double flickVerticalBase = 0.3;
    public static final double flickVerticalSensibilidad = 0.02;
    public static final int ticksSinControlTiro = 10;

    // Pase corto
    public static final double paseCortoFuerza = 0.6;
    public static final int ticksSinControlPaseCorto = 8;

    // Arquero
    public static final double arqueroSaqueLargoBase = 1.8;
    public static final double arqueroSaqueCortoFuerza = 0.7;
    public static final double arqueroDespejeFuerza = 1.2;
    public static final double arqueroAtajarVelocidadLimite = 0.9;
    public static final double arqueroDesviarPieVelocidadLimite = 0.6;
    public static final int ticksSinControlSaqueLargo = 10;
    public static final int ticksSinControlSaqueCorto = 8;
    public static final int ticksSinControlDespejeMano = 10;
    public static final int ticksSinControlDesviarPie = 8;

    // Cabezazo
    public static final double cabeceoFuerzaMinima = 0.6;
    public static final double cabeceoEmpujeVerticalMinimo = 0.25;
    public static final double cabeceoInerciaJugadorMult = 0.5;
    public static final double cabeceoSpin = 0.01;
    public static final int ticksSinControlCabeceo = 10;

    // Pecho
    public static final double pechoControlVelocidadLimite = 0.7;
    public static final double pechoControlAmortiguacionHorizontal = 0.2;
    public static final double pechoControlAmortiguacionVertical = 0.1;
    public static final int ticksSinControlPechoControl = 5;
    public static final int ticksSinControlPechoRebote = 8;

    // Conducción
    public static final float giroBruscoLimiteGrados = 60.0f;
    public static final double adelantarBalonFuerzaHorizontal = 0.5;
    public static final double adelantarBalonFuerzaVertical = 0.05;
    public static final int ticksSinControlAdelantarBalon = 8;
    public static final int ticksSinControlMuroChoque = 15;
    public static final int ticksSinControlEscape = 10;

    // Física del balón (la gravedad se suma a la velocidad vertical en cada tick)
    public static final double gravedadNormal = -0.04;
    public static final double gravedadEspecial = -0.025;
    public static final double magnusMultiplicadorGlobal = 0.3;
    public static final double magnusEspecialMultiplicador = 1.5;
    public static final double friccionSuelo = 0.92;
    public static final double friccionAire = 0.99;
    public static final double friccionPared = 0.6;
    public static final double velocidadMaxima = 2.2;

    // Estamina
    public static final float estaminaCostoTiroFuerte = 15.0f;
    public static final float estaminaCostoPase = 3.0f;
    public static final float estaminaCostoSaqueLargo = 8.0f;
    public static final float estaminaCostoSaqueCorto = 3.0f;
    public static final float estaminaCostoDespejeMano = 6.0f;
    public static final float estaminaCostoAtajar = 4.0f;
    public static final float estaminaCostoDesvioArqueroFuerte = 6.0f;
    public static final float estaminaCostoCabezazo = 4.0f;
    public static final float estaminaCostoDesviarPecho = 3.0f;
    public static final float estaminaCostoControlPecho = 2.0f;
    public static final float estaminaCostoRobar = 5.0f;
    public static final float estaminaCostoDesviarPie = 3.0f;

    /**
     * Holds only constants; the private constructor prevents instances.
     */
    private FutbolConfig() { }
}
