package axs.gui.laf.setter;

public class SkinLAFSetter {
}
