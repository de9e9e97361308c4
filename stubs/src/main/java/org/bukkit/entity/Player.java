// Stand-in for the Bukkit server API: a player on the server. Every message the player gets is kept
// in messages and printed as "[<name>] <text>".
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender, OfflinePlayer {

	public final List<String> messages = new ArrayList<>();

	private final String name;
	private final boolean playedBefore;
	private final Inventory inventory;
	private final Inventory enderChest;
	private boolean op;
	private String displayName;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private boolean allowFlight;
	private boolean flying;
	private Inventory openInventory;

	public Player(String name, boolean op, boolean playedBefore, Location location) {
		this.name = name;
		this.op = op;
		this.playedBefore = playedBefore;
		this.location = location;
		displayName = name;
		inventory = new Inventory(name + "'s inventory");
		enderChest = new Inventory(name + "'s ender chest");
	}

	public String getName() {
		return name;
	}

	/** The id an offline-mode server gives this name, so data stored under it survives a rejoin. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public Player getPlayer() {
		return this;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName == null ? name : displayName;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** An op has every permission, a non-op none. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Always succeeds and calls no event here, unlike Bukkit, where a PlayerTeleportEvent can
	 * cancel it.
	 */
	public boolean teleport(Location to) {
		location = to.clone();
		return true;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Stores any value, unlike Bukkit, which throws outside zero to maximum health.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	/**
	 * Leaves flying as is when flight is turned off, unlike Bukkit, which also stops flight.
	 */
	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}
}
