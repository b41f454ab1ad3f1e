/*
 * Mod entry point. On initialization it logs a message, then registers the corner blocks before
 * calling the world generation registration, in that order.
 */
package me.calrevia.corner_log;

import me.calrevia.corner_log.block.ModBlocks;
import me.calrevia.corner_log.worldgen.ModWorldGen;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class main implements ModInitializer {
    public static final String MOD_ID = "corner_log";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Registering corner log blocks...");
        ModBlocks.registerBlocks();
        ModWorldGen.registerWorldGen();
    }
}
