package axs.gui.managers;

public class SecurityX1DeviceGateResolver {
}
