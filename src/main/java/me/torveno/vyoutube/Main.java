package me.torveno.vyoutube;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Saves the default config if none exists
	 */
	public void onEnable()
	  {
	    saveDefaultConfig();
	  }
	/**
	 * Returns prefix from config followed by a space
	 * @return the colored prefix followed by a space
	 */
	  public String getPrefix()
	  {
	    return ChatColor.translateAlternateColorCodes('&', getConfig().getString("PREFIX")) + " ";
	  }
	  /**
	   * The bulk of the plugin
	   */
	  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	  {
		  //Only handle the youtube command
	    if (cmd.getName().equalsIgnoreCase("youtube")) {
	    	//If it's not a player....
	      if (!(sender instanceof Player)) {
	      sender.sendMessage("This is a player only command.");
	      return true;
	      }
	      //They're a player, good
	      Player p = (Player)sender;
	      //Do they have permission? Hopefully.
	      if (!p.hasPermission("vyoutube.use")) {
	    	  p.sendMessage(getPrefix() + "You do not have permission to execute this command :c");
	    	  return true;
	      }
	      //Seems permitted, now let's see if they entered any arguments
	      if (args.length == 0) {
	      p.sendMessage(getPrefix() + "/" + cmd.getName() + " [playerName] - Display a player's YouTube.");
	      p.sendMessage(getPrefix() + "/" + cmd.getName() + " set [youtubeUsername] - Set YouTube channel link.");
	      p.sendMessage(getPrefix() + "/" + cmd.getName() + " reset - Reset YouTube channel link.");
	      return true;
	      }
	      //It seems they have, now let's make sure it was a valid one
	      if (args.length == 1)
	      {
	        // Checked before the lookup, so a single "reset" always clears the sender's own link.
	        if (args[0].equalsIgnoreCase("reset")) {
	        		// Setting null removes the key, so later lookups fail the isString check.
	        		getConfig().set(p.getName().toLowerCase(), null);
	        		saveConfig();
	        	p.sendMessage(getPrefix() + "You successfully reset your YouTube link.");
	        	return true;
	        }
	        // A bare "set" shows help instead of looking up a player named "set".
	        if (args[0].equalsIgnoreCase("set")) {
	        	p.sendMessage(getPrefix() + "/" + cmd.getName() + " [playerName] - Display a player's YouTube.");
	    	    p.sendMessage(getPrefix() + "/" + cmd.getName() + " set [youtubeUsername] - Set your YouTube channel link.");
	    	    p.sendMessage(getPrefix() + "/" + cmd.getName() + " reset - Reset your YouTube channel link.");
	    	    return true;
	        }
	        // Keys are lowercased player names, so this lookup works for offline players and any
	        // casing typed.
	        if (!getConfig().isString(args[0].toLowerCase())) {
	          p.sendMessage(getPrefix() + "That player doesn't have a YouTube link.");
	          return true;
	        }
	        // Uses the online player's exact name if they are online, otherwise the lowercased
	        // name as typed.
	        p.sendMessage(getPrefix() + (Bukkit.getPlayerExact(args[0]) != null ? Bukkit.getPlayerExact(args[0]).getName() : args[0].toLowerCase()) + "'s YouTube link is http://youtube.com/user/" + getConfig().getString(args[0].toLowerCase()));
	        return true;
	      }
	      if ((args.length == 2) && (args[0].equalsIgnoreCase("set"))) {
	        // Color codes are stripped before storing, so the link can't carry formatting.
	        String youtube = ChatColor.stripColor(args[1]);
	        getConfig().set(p.getName().toLowerCase(), youtube);
	        saveConfig();
	        p.sendMessage(getPrefix() + "You successfully set your YouTube link to http://youtube.com/user/" + youtube);
	        return true;
	      }
	    }
	    // False makes Bukkit show the command's usage, e.g. for three arguments.
	    return false;
	  }
}
