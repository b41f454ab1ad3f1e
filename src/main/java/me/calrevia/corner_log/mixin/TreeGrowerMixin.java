/*
 * Gives tree growers that have no vanilla mega tree a mega feature from the table in
 * ModTreeFeatures, picked at random by its weights.
 */
package me.calrevia.corner_log.mixin;

import me.calrevia.corner_log.worldgen.ModTreeFeatures;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.levelgen.feature.Feature;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TreeGrower.class)
public class TreeGrowerMixin {
    @Inject(method = "getConfiguredMegaFeature", at = @At("RETURN"), cancellable = true)
    public void corner_log$getConfiguredMegaFeature(RandomSource randomSource, CallbackInfoReturnable<ResourceKey<Feature<?>>> cir) {
        // A non-null vanilla result is kept, so growers with their own mega tree are unchanged.
        if (cir.getReturnValue() != null) return;

        TreeGrower thisGrower = (TreeGrower) (Object) this;
        if (ModTreeFeatures.CUSTOM_MEGA_TREE_FEATURES.containsKey(thisGrower)) {
            // An empty weighted list yields null, the same as having no mega tree.
            ResourceKey<Feature<?>> customMega = ModTreeFeatures.CUSTOM_MEGA_TREE_FEATURES.get(thisGrower).getRandom(randomSource).orElse(null);
            cir.setReturnValue(customMega);
        }
    }
}
