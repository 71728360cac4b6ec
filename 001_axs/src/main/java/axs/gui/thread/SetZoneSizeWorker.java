/*
 * Sends a "setZoneSize" command carrying the zone id, the new size and the current time in
 * milliseconds. The command goes only to the zone's apb group when one is found, and to all
 * targets otherwise. No compiled bean command is supplied, and the confirm info given to the
 * constructor is returned unchanged.
 */
package axs.gui.thread;

import axs.client.BeanCommand;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.ConfirmInfo;
import axs.wsm.beans.ExtZoneBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.io.Serializable;

public class SetZoneSizeWorker extends ApbCommandsWorker {

    private final BaseDescriptor zone;
    private final Integer size;
    private final ConfirmInfo info;

    public SetZoneSizeWorker(BaseDescriptor zone, Integer size, ConfirmInfo info) {
        this.zone = zone;
        this.size = size;
        this.info = info;
    }

    @Override
    protected BeanCommand getCompile() {
        return null;
    }

    @Override
    protected String getMethod() {
        return "setZoneSize";
    }

    @Override
    protected Serializable[] getArgs() {
        // The argument order is zone id, requested size, then send time in milliseconds.
        return new Serializable[]{new Integer(zone.getId()), size, new Long(System.currentTimeMillis())};
    }

    @Override
    protected ApbCommandPropagator newPropagator() {
        try {
            // The zone bean is read as an ExtZoneBean. A group id of 0 or below, or any throwable
            // during the read or cast, falls through to propagating to all targets.
            int apbGroupId = ((ExtZoneBean) ServiceManager.instance().readBean(this.zone.getId(), (short) 2)).getApbGroupId();

            if (apbGroupId > 0) {
                return new ApbCommandPropagator.AllOnSameApbGroupId(apbGroupId);
            }

        } catch (Throwable ex) {
            GuiLogger.error(SetZoneSizeWorker.class, "Unable to retrieve apb group id!", ex);
        }

        return new ApbCommandPropagator.All();

    }

    @Override
    protected ConfirmInfo getConfirmInfo() {
        return info;
    }
}
