// Stand-in for the Bukkit server API: a place in a world, with the direction faced.
package org.bukkit;

public class Location {

	private final World world;
	/**
	 * Coordinates are fixed once built in this stub, unlike Bukkit's Location, which has setX,
	 * setY and setZ.
	 */
	private final double x;
	private final double y;
	private final double z;
	private float yaw;
	private float pitch;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public float getYaw() {
		return yaw;
	}

	public void setYaw(float yaw) {
		this.yaw = yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}

	@Override
	public Location clone() {
		Location copy = new Location(world, x, y, z);
		copy.setYaw(yaw);
		copy.setPitch(pitch);
		return copy;
	}
}
