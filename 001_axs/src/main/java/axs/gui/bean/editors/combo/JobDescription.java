package axs.gui.bean.editors.combo;

/**
 * How a schedulable job class is shown: its display name, whether it takes a configuration
 * and the tag of the configurations it takes.
 */
public class JobDescription {
    public final String displayName;
    public final boolean configurable;
    public final String cfgTag;

    public JobDescription(String displayName) {
        this(displayName, false);
    }

    public JobDescription(String displayName, boolean configurable) {
        this(displayName, configurable, null);
    }

    public JobDescription(String displayName, boolean configurable, String cfgTag) {
        this.displayName = displayName;
        this.configurable = configurable;
        this.cfgTag = cfgTag;
    }

    @Override
    public String toString() {
        return displayName;
    }
}
