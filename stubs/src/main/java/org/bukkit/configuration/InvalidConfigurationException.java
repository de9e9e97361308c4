// Stand-in for the Bukkit server API: a configuration file that cannot be read as one.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {

	public InvalidConfigurationException(String message) {
		super(message);
	}
}
