/*
 * A Bukkit plugin that keeps a list of player names under the "Staff" config key and handles five
 * commands that edit it, reload it, show help or list which listed names are online. onEnable
 * writes the default config.yml on first run. The add and remove commands read the list, change
 * it, write it back and save it to disk. Their outcome, and that of reload and help, rests on the
 * staff.admin permission.
 */
package net.norretec.stafflist;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Stafflist extends JavaPlugin implements Listener{

	@Override
	public void onEnable(){
		// The bundled default config is written only when no config.yml exists yet, so an edited
		// file is left as it is.
		if (!new File(getDataFolder(), "config.yml").exists()) {
			saveDefaultConfig();
		}
	}
	
	@Override
	public void onDisable(){
	
	}
	
	/**
	 * Each command name is compared case-insensitively in turn, and every path returns true, so
	 * Bukkit never prints the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
			if(cmd.getName().equalsIgnoreCase("staffremove")){
				Player p = (Player) sender;
				if(p.hasPermission("staff.remove")){
					}
				// Only args[0] is used; any further arguments are ignored.
				if(p.hasPermission("staff.admin")){  
					if(args.length == 0){
						p.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "(!) Please specify a player");
						return true;
					}
					List<String> list = getConfig().getStringList("Staff");
					// Removes only the first entry equal to the argument, and the match is
					// case-sensitive. If the name is absent, the list is saved unchanged and the
					// same message is still sent.
					list.remove(args[0]);
					getConfig().set("Staff", list);
					// Without saving, the change would live only in memory, and a later
					// staffreload would discard it.
					this.saveConfig();
					p.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "(!) You have removed " + args[0] + " to the config");
					}
				else{
					p.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "(!) You do not have permission for this command!");
				}
				}
			
			if(cmd.getName().equalsIgnoreCase("staffadd")){
				Player p = (Player) sender;
				if(p.hasPermission("staff.add")){
					}
				if(p.hasPermission("staff.admin")){  
					if(args.length == 0){
						p.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "(!) Please specify a player");
						return true;
					}
					List<String> list = getConfig().getStringList("Staff");
					// Appends without a duplicate check, so adding "Bob" twice stores two entries
					// and /staff then prints Bob twice.
					list.add(args[0]);
					getConfig().set("Staff", list);
					this.saveConfig();
					p.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + "(!) You have added " + args[0] + " to the config");
					}
				else{
					p.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "(!) You do not have permission for this command!");
				}
				}
			if(cmd.getName().equalsIgnoreCase("staffreload")){
				Player p = (Player) sender;
				if(p.hasPermission("staff.reload")){
					}
				if(p.hasPermission("staff.admin")){  
					// Re-reads config.yml from disk, so edits made to the file by hand take effect
					// without a restart.
					this.reloadConfig();
					sender.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + "(!) Staff list configuration has been reloaded!");
					}
				else{
					p.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "(!) You do not have permission for this command!");
				}
				}
			if(cmd.getName().equalsIgnoreCase("staffhelp")){
				// A sender that is not a player gets no output at all.
				if(sender instanceof Player){
					Player p = (Player) sender;
					if(p.hasPermission("staff.help")){
						}
					if(p.hasPermission("staff.admin")){  
						p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "----------------[+]----------------");
						p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "/staffhelp - Displays this help menu");
						p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "/staffadd - Adds a person to the staff list");
						p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "/staffremove - Removes a person from the staff list");
						p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "/staffreload - Reloads the stafflist config");
						p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "/staff - Displays the online staff");
						p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "----------------[+]----------------");
						}
					else{
						p.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "(!) You do not have permission for this command!");
					}
					}
				}
			if(cmd.getName().equalsIgnoreCase("staff")){
				if(sender instanceof Player){
			          Player p = (Player) sender;
			          p.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Searching for online staff members...");
			          List<String> Staff = getConfig().getStringList("Staff");
			          for (String admin : Staff) {
			            // Only names that match an online player's full name are printed; if none
			            // match, only the searching line appears.
			            if (Bukkit.getServer().getPlayerExact(admin) == null) {
			              continue;
			            }
			            p.sendMessage(ChatColor.GREEN + admin);
			          }
				}
				return true;
			}
			return true;
		}
	}
