package net.welnovel.eat;

import net.fabricmc.api.ModInitializer;
import net.welnovel.eat.commands.Last;
import net.welnovel.eat.commands.Lives;
import net.welnovel.eat.commands.Message;
import net.welnovel.eat.commands.Reply;
import net.welnovel.eat.commands.Revive;
import net.welnovel.eat.commands.Version;
import net.welnovel.eat.item.DeathEvents;
import net.welnovel.eat.item.LifeManager;
import net.welnovel.eat.item.ModItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabric entry point; onInitialize runs once at mod load and only hooks up items, data and command
 * callbacks.
 */
public class Indoraptor99 implements ModInitializer {
    public static final String MOD_ID = "indoraptor99";
	// This logger is used to write text to the console and the log file.
	// It uses the mod id as the logger's name.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// This code runs as soon as Minecraft is in a mod-load-ready state.
		// However, some things (like resources) may still be uninitialized.
		// Proceed with mild caution.

		LOGGER.info("Hello Fabric world!");
		System.out.println("Hello Fabric world!");



		// Items are set up before the commands, because Revive compares the held item against
		// ModItem.REVIVE_TOTEM.
		ModItem.initialize();
		LifeManager.register();

		Lives.initialize();
		Revive.initialize();

		DeathEvents.register();
		Message.initialize();
		Reply.initialize();
		Last.initialize();
		Version.initialize();
	}
}
