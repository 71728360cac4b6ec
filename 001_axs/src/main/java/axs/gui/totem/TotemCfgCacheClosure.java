package axs.gui.totem;

public class TotemCfgCacheClosure {
}
