/*
 * Plain holder of player role and server details, all strings, with no behaviour; callers set and
 * read fields directly.
 */
package org.libsdl.app;

public class SplusGameStatus {
	public String roleName;
	public String playerGender;
	public String playerScore;
	public String level;
	public String playerVip;
	public String stats;
	public String GuiderName;
	public String GuiderID;
	public String extend1;
	public String extend2;
	public String roleId;
	public String serverId;
	public String serverName;
	public String RoleName;
}
