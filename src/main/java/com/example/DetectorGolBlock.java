/*
 * Defines a block with empty outline and collision shapes, so it cannot be targeted and entities
 * walk through it. The client tick handler makes it visible by spawning particles at it for
 * creative players holding its item.
 */
package com.example;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class DetectorGolBlock extends class_2248 {
    public DetectorGolBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // The render type is fixed and does not depend on the state.
        return class_2464.field_11455;
    }

    // Sin forma de contorno: el bloque no se puede seleccionar
    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1073();
    }

    // Sin colisión: las entidades lo atraviesan
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1073();
    }
}
