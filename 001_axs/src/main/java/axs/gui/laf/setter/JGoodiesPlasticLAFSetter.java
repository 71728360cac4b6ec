package axs.gui.laf.setter;

public class JGoodiesPlasticLAFSetter {
}
