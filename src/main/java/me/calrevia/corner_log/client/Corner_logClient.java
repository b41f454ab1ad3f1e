/*
 * Client-side entry point of the mod; it registers nothing.
 */
package me.calrevia.corner_log.client;

import net.fabricmc.api.ClientModInitializer;

public class Corner_logClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
