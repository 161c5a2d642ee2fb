/*
 * Overrides the results of PlayerReviveClientCompat's static checks. Whether the local player is
 * bleeding comes from PlayerRevive's bleeding check. Whether shooting, reloading, switching fire
 * mode or melee is disabled comes from the matching flag on the client config instance.
 */
package dev.norlerel.cgccompat.revive.client.mixin.playerrevive;

import dev.norlerel.cgccompat.revive.client.config.CgccReviveClientConfig;
import dev.norlerel.customgun.client.compat.playerrevive.PlayerReviveClientCompat;

import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import team.creative.playerrevive.server.PlayerReviveServer;

@Mixin(PlayerReviveClientCompat.class)
public class PlayerReviveClientCompatMixin {

    /**
     * Injecting at HEAD and setting a return value cancels the target method, so its own body
     * never runs. remap is off, so the target name is matched exactly as written.
     */
    @Inject(method = "isBleeding", at = @At("HEAD"), cancellable = true, remap = false)
    private static void cgcc$isBleeding(LocalPlayer localPlayer, CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(PlayerReviveServer.isBleeding(localPlayer));
    }


    /**
     * The flag is read on every call, so a reloaded or changed config takes effect at the next
     * check.
     */
    @Inject(method = "shouldDisableShoot", at = @At("HEAD"), cancellable = true, remap = false)
    private static void cgcc$shouldDisableShoot(CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(CgccReviveClientConfig.INSTANCE.disableBleedingShoot);
    }

    @Inject(method = "shouldDisableReload", at = @At("HEAD"), cancellable = true, remap = false)
    private static void cgcc$shouldDisableReload(CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(CgccReviveClientConfig.INSTANCE.disableBleedingReload);
    }

    @Inject(method = "shouldDisableSwitchFireMode", at = @At("HEAD"), cancellable = true, remap = false)
    private static void cgcc$shouldDisableSwitchFireMode(CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(CgccReviveClientConfig.INSTANCE.disableBleedingSwitchFireMode);
    }


    @Inject(method = "shouldDisableMelee", at = @At("HEAD"), cancellable = true, remap = false)
    private static void cgcc$shouldDisableMelee(CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(CgccReviveClientConfig.INSTANCE.disableBleedingMelee);
    }
}
