package axs.gui.managers;

public class X1DeviceGateResolver {
}
