package axs.gui.apps.analyser.results;

import axs.gui.managers.ResourceManager;
import axs.gui.util.FixedSizeLabel;
import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;

import java.awt.Dimension;

/**
 * Fixed JLabel used as title for the ResultsPanel in the
 * AnalyserDetail showpane
 * 
 */
class FixedJLabel extends FixedSizeLabel {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -3877227891865478127L;

    /**
     * Empty constructor
     */
    public FixedJLabel() {
        this(null);
    }

    /**
     * Creates a new Labels and translates its contents with
     * the locale specific ResourceBundle. If given key
     * or locale is not given or found, the key only is displayed.
     *
     * @param key key to use
     */
    public FixedJLabel(String key) {
        super(new Dimension(250, 25));
        this.setText(ResourceManager.getString(key));

        if(GuiProperties.isDebugBorders()) {
            this.setBorder(GuiUtils.DEBUG_BORDER);
        }
    }

    /**
     * Creates a new Labels and translates its contents with
     * the locale specific ResourceBundle or not, depending on argument tr. If given key
     * or locale is not given or found, the key only is displayed.
     *
     * @param key key to use
     * @param tr Translate if true, false otherwise.
     */
    public FixedJLabel(String key, boolean tr) {
        super(new Dimension(250, 25));
        if(tr) {
            this.setText(ResourceManager.getString(key));
        }else {
            this.setText(key);
        }
        if(GuiProperties.isDebugBorders()) {
            this.setBorder(GuiUtils.DEBUG_BORDER);
        }
    }

    /**
     * Sets this Labels to contain the translated version of
     * given key, using the locale specific ResourceBundle.
     *
     * @param key the key to use
     */
    public void setLabel(String key) {
        this.setText(ResourceManager.getString(key));
    }
}
