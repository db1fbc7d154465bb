/*
 * Permission node names that the plugin's handlers check, such as join-sign creation.
 */
package me.lantazo.beaconwars.Utils;

public class Perms 
{
	public static String arenaPerm = "bw.arena";
	
	public static String sethubPerm = "bw.sethub";
	
	public static String joinsignPerm = "bw.createsign";
	
	public static String setbeaconPerm = "bw.setbeacon";
}
