/*
 * Sends a zone command whose name the caller supplies, with the zone id and current time as its
 * only arguments, and always propagates it to all targets. Unlike SetZoneSizeWorker, it does no
 * apb group lookup.
 */
package axs.gui.thread;

import axs.client.BeanCommand;
import axs.wsm.beans.ConfirmInfo;
import axs.wsm.descriptor.BaseDescriptor;

import java.io.Serializable;

public class ZoneCommandWithoutArgsWorker extends ApbCommandsWorker {

    private final BaseDescriptor zone;
    private final String method;
    private final ConfirmInfo info;

    public ZoneCommandWithoutArgsWorker(BaseDescriptor zone, String method, ConfirmInfo info) {
        this.zone = zone;
        this.method = method;
        this.info = info;
    }

    @Override
    protected BeanCommand getCompile() {
        return null;
    }

    @Override
    protected String getMethod() {
        return method;
    }

    @Override
    protected Serializable[] getArgs() {
        // The argument order is zone id, then send time in milliseconds.
        return new Serializable[]{new Integer(zone.getId()), new Long(System.currentTimeMillis())};
    }

    @Override
    protected ApbCommandPropagator newPropagator() {
        return new ApbCommandPropagator.All();
    }

    @Override
    protected ConfirmInfo getConfirmInfo() {
        return info;
    }
}
