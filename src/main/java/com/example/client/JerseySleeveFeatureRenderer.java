/*
 * Draws a tinted, wool-textured box around each of a player's two arms, but only when the stack
 * read from slot field_6174 is field_8577 and its tag holds a non-empty "team_name" and a
 * "secondary_color" int. The colour int is split into red, green and blue fractions once, and then
 * the same steps run for each arm. The stack is pushed, the arm part's transform is applied,
 * renderSleevePart sizes a box in model pixels, drawBox emits four vertices per face through
 * vertex, and the stack is popped. Whether method_3121 reports "slim" decides how narrow the box
 * is and how far it sits from the arm's pivot.
 */
package com.example.client;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_591;
import net.minecraft.class_742;

public class JerseySleeveFeatureRenderer extends class_3887<class_742, class_591<class_742>> {
    /**
     * Every face maps UVs from 0 to 1, so the whole texture is stretched over each face of both
     * sleeves.
     */
    private static final class_2960 WOOL_TEXTURE = new class_2960("textures/block/white_wool.png");

    public JerseySleeveFeatureRenderer(class_3883<class_742, class_591<class_742>> context) {
        super(context);
    }

    @Override
    public void method_4199(class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, class_742 player, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
        class_1799 chest = player.method_6118(class_1304.field_6174);
        // Any other item draws nothing, and the tag checks below also skip drawing when the tag is
        // missing.
        if (chest.method_7909() == class_1802.field_8577) {
            class_2487 tag = chest.method_7969();
            String team = tag != null ? tag.method_10558("team_name") : null;
            // The value is read only when method_10545 reports the key, so it stays null when the
            // key is absent and the return below catches it.
            Integer secColorObj = tag != null && tag.method_10545("secondary_color") ? tag.method_10550("secondary_color") : null;
            
            // Both keys are needed; a present but empty team name also skips drawing.
            if (team == null || team.isEmpty() || secColorObj == null) return;
            
            int secColor = secColorObj;
            // Each channel is masked to 8 bits, so any alpha bits are ignored; for example,
            // 0x3366CC gives r = 51/255 = 0.2, g = 102/255 = 0.4 and b = 204/255 = 0.8.
            float r = (secColor >> 16 & 255) / 255f;
            float g = (secColor >> 8 & 255) / 255f;
            float b = (secColor & 255) / 255f;
            
            // Both arms write into this one consumer, so they share the texture and render type.
            class_4588 consumer = vertexConsumerProvider.getBuffer(class_1921.method_23578(WOOL_TEXTURE));
            // Only a case-insensitive "slim" selects the narrow box; every other string uses the
            // wide one.
            boolean slim = player.method_3121().equalsIgnoreCase("slim");
            
            // The push and pop around each arm keep the left arm's part transform from being
            // applied again on top of the right arm's.
            matrixStack.method_22903();
            // Left arm layer
            this.method_17165().field_3390.method_22703(matrixStack);
            // Side 1 shifts the box outward for the left arm.
            renderSleevePart(matrixStack, consumer, light, class_4608.field_21444, r, g, b, slim, 1);
            matrixStack.method_22909();
            
            matrixStack.method_22903();
            // Right arm layer
            this.method_17165().field_3401.method_22703(matrixStack);
            // Side -1 mirrors the same box for the right arm.
            renderSleevePart(matrixStack, consumer, light, class_4608.field_21444, r, g, b, slim, -1);
            matrixStack.method_22909();
        }
    }

    /**
     * Box bounds are in model pixels and are scaled to blocks at 1/16 each, so a 2.08-pixel
     * half-width becomes 0.13 blocks. Side is 1 for the left arm and -1 for the right one: each arm's
     * cuboid is centred one pixel outward of its pivot, half a pixel on a slim arm.
     */
    private void renderSleevePart(class_4587 matrixStack, class_4588 consumer, int light, int overlay, float r, float g, float b, boolean slim, int side) {
        // Caja de la manga en píxeles del modelo, centrada en el brazo; el brazo slim es más estrecho.
        float centro = side * (slim ? 0.5f : 1.0f);
        // On a wide left arm, centro is 1, so x runs from -1.08 to 3.08 pixels; on a slim right
        // arm, centro is -0.5, so x runs from -2.08 to 1.08.
        float xMin = centro + (slim ? -1.58f : -2.08f);
        float xMax = centro + (slim ? 1.58f : 2.08f);
        // The height and depth bounds are the same for slim and wide arms; only x changes.
        float yMin = 1.2f;
        float yMax = 3.2f;
        float zMin = -2.08f;
        float zMax = 2.08f;
        
        // One pixel is 1/16 of a block, so zMax = 2.08 becomes 0.13.
        float scale = 0.0625f;
        drawBox(matrixStack, consumer, xMin * scale, xMax * scale, yMin * scale, yMax * scale, zMin * scale, zMax * scale, light, overlay, r, g, b);
    }

    private void drawBox(class_4587 matrixStack, class_4588 consumer, float x1, float x2, float y1, float y2, float z1, float z2, int light, int overlay, float r, float g, float b) {
        // The entry is read once, and every vertex uses its method_23761 matrix for positions and
        // its method_23762 matrix for normals.
        class_4587.class_4665 entry = matrixStack.method_23760();
        // Front
        vertex(entry, consumer, x1, y1, z2, r, g, b, 0, 0, overlay, light, 0, 0, 1);
        vertex(entry, consumer, x2, y1, z2, r, g, b, 1, 0, overlay, light, 0, 0, 1);
        vertex(entry, consumer, x2, y2, z2, r, g, b, 1, 1, overlay, light, 0, 0, 1);
        vertex(entry, consumer, x1, y2, z2, r, g, b, 0, 1, overlay, light, 0, 0, 1);
        // Back
        vertex(entry, consumer, x2, y1, z1, r, g, b, 0, 0, overlay, light, 0, 0, -1);
        vertex(entry, consumer, x1, y1, z1, r, g, b, 1, 0, overlay, light, 0, 0, -1);
        vertex(entry, consumer, x1, y2, z1, r, g, b, 1, 1, overlay, light, 0, 0, -1);
        vertex(entry, consumer, x2, y2, z1, r, g, b, 0, 1, overlay, light, 0, 0, -1);
        // Left
        vertex(entry, consumer, x1, y1, z1, r, g, b, 0, 0, overlay, light, -1, 0, 0);
        vertex(entry, consumer, x1, y1, z2, r, g, b, 1, 0, overlay, light, -1, 0, 0);
        vertex(entry, consumer, x1, y2, z2, r, g, b, 1, 1, overlay, light, -1, 0, 0);
        vertex(entry, consumer, x1, y2, z1, r, g, b, 0, 1, overlay, light, -1, 0, 0);
        // Right
        vertex(entry, consumer, x2, y1, z2, r, g, b, 0, 0, overlay, light, 1, 0, 0);
        vertex(entry, consumer, x2, y1, z1, r, g, b, 1, 0, overlay, light, 1, 0, 0);
        vertex(entry, consumer, x2, y2, z1, r, g, b, 1, 1, overlay, light, 1, 0, 0);
        vertex(entry, consumer, x2, y2, z2, r, g, b, 0, 1, overlay, light, 1, 0, 0);
        // Bottom
        vertex(entry, consumer, x1, y1, z1, r, g, b, 0, 0, overlay, light, 0, -1, 0);
        vertex(entry, consumer, x2, y1, z1, r, g, b, 1, 0, overlay, light, 0, -1, 0);
        vertex(entry, consumer, x2, y1, z2, r, g, b, 1, 1, overlay, light, 0, -1, 0);
        vertex(entry, consumer, x1, y1, z2, r, g, b, 0, 1, overlay, light, 0, -1, 0);
        // Top
        vertex(entry, consumer, x1, y2, z2, r, g, b, 0, 0, overlay, light, 0, 1, 0);
        vertex(entry, consumer, x2, y2, z2, r, g, b, 1, 0, overlay, light, 0, 1, 0);
        vertex(entry, consumer, x2, y2, z1, r, g, b, 1, 1, overlay, light, 0, 1, 0);
        vertex(entry, consumer, x1, y2, z1, r, g, b, 0, 1, overlay, light, 0, 1, 0);
    }

    /**
     * Alpha is fixed at 1, so every sleeve is drawn fully opaque in the given colour; method_1344
     * closes the vertex after all of its elements are set.
     */
    private void vertex(class_4587.class_4665 entry, class_4588 consumer, float x, float y, float z, float r, float g, float b, float u, float v, int overlay, int light, float nx, float ny, float nz) {
        consumer.method_22918(entry.method_23761(), x, y, z)
                .method_22915(r, g, b, 1.0f)
                .method_22913(u, v)
                .method_22922(overlay)
                .method_22916(light)
                .method_23763(entry.method_23762(), nx, ny, nz)
                .method_1344();
    }
}
