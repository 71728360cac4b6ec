package axs.gui.bean.editors.varied;

/**
 * The columns of the Trax properties tables.
 */
public interface TraxTableConstants {
	int CODE_COLUMN = 0;
	int DESCRIPTION_COLUMN = 1;
	int VALUE_COLUMN = 2;
	int SETTING_COLUMN = 3;
}
