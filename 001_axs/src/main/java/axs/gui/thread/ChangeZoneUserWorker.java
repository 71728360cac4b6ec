/*
 * Supplies the ApbCommandsWorker hooks for moving a user to another zone: the remote method name,
 * its argument array and a ChangeZoneCommand built from the same user and zone.
 */
package axs.gui.thread;

import axs.client.BeanCommand;
import axs.client.ChangeZoneCommand;
import axs.wsm.beans.SystemUserBean;
import axs.wsm.descriptor.ZoneDescriptor;

import java.io.Serializable;

/**
 * Task incaricato di propagare il comando
 * per cambiare la indexZone ad un utente.
 * 
 *
 */
public class ChangeZoneUserWorker extends ApbCommandsWorker {
	
	private ZoneDescriptor zone;
	private SystemUserBean user;
	
	public ChangeZoneUserWorker(SystemUserBean sub, ZoneDescriptor zone){
		this.user = sub;
		this.zone = zone;
	}
	
    protected Serializable[] getArgs(){
    	// Positional arguments: user id, zone id, then a fixed zero long.
    	Serializable[] args = new Serializable[3];
		args[0] = new Integer(user.getId());
		args[1] = new Integer(zone.getId());
		args[2] = new Long(0);
        return args;
    }
	
    protected BeanCommand getCompile(){
    	return new ChangeZoneCommand(user, zone);
    }
	
	protected String getMethod(){
		return "changeApbUserZone";
	}

}
