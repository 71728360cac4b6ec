/*
 * Builds Swing labels for bean properties from resource keys: the label text is the resource
 * string of the key, and its tooltip is the resource string of the key plus ".help", turned into
 * html. Other helpers size a label to a fixed width, append a label and component pair to a
 * JGoodies form row, and pair a check box with a property label in a flow panel. One method
 * measures the widest display name of a set of descriptors, and another recognises feature panels
 * by their name prefix. Every method is static, and no mutable state is shared.
 */
package axs.gui.bean;

import axs.gui.interfaces.IAxsFeatureDescriptor;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsLabel;
import axs.util.StringUtils;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.jgoodies.forms.builder.DefaultFormBuilder;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public final class AxsPropertyUtils {
    public static final String HELP_SUFFIX = ".help";
    public static final String FEATURE_PANEL_PREFIX = "feature";
    /**
     * Pixels added to each measured name in getMaxLabelLength; for example, a name 80 px wide
     * yields 90.
     */
    private static final int LABEL_MARGIN = 10;

    private AxsPropertyUtils() {
    }

    /**
     * Returns the html tooltip of the help text bound to the key, or null when the key has no help text.
     */
    public static String getHelpTooltipText(String key) {
        if (StringUtils.isEmptyString(key)) {
            return null;
        }
        String helpKey = key + HELP_SUFFIX;
        String text = ResourceManager.getString(helpKey);
        // A result equal to the help key itself is taken as missing help, so the raw key is never
        // shown as a tooltip.
        if (StringUtils.isEmptyString(text) || text.equals(helpKey)) {
            return null;
        }
        // The text is split on newlines, each line goes through AxsPropertyUtilsClosure, and the
        // results are joined with <br>, so "a\nb" yields two html lines wrapped in <html>…</html>.
        return "<html>" + Joiner.on("<br>").join(Iterables.transform(Splitter.on('\n').split(text), new AxsPropertyUtilsClosure())) + "</html>";
    }

    public static JLabel createEditorLabel(String displayName, String helpTooltip, int labelWidth) {
        JLabel label = new AxsLabel(displayName == null ? "" : displayName);
        label.setToolTipText(helpTooltip);
        // The width is forced to labelWidth while the font's own height is kept; setting the
        // minimum size as well keeps layouts from shrinking the label below that width.
        Dimension size = new Dimension(labelWidth, label.getPreferredSize().height);
        label.setPreferredSize(size);
        label.setMinimumSize(size);
        return label;
    }

    public static JLabel newPropertyLabel(String key) {
        JLabel label = new AxsLabel();
        fillPropertyLabel(label, key);
        return label;
    }

    public static void fillPropertyLabel(JLabel label, String key) {
        // An empty or null key gives empty text, and getHelpTooltipText returns null for it, which
        // also clears any earlier tooltip on a reused label.
        label.setText(StringUtils.isEmptyString(key) ? "" : ResourceManager.getString(key));
        label.setToolTipText(getHelpTooltipText(key));
    }

    public static JLabel appendFormEntry(DefaultFormBuilder builder, String key, JComponent component) {
        JLabel label = newPropertyLabel(key);
        builder.append(label, component);
        return label;
    }

    public static JComponent checkBoxWithHelp(JCheckBox check, String key) {
        // Zero gaps keep the label right beside the box, and the label gets its help tooltip
        // through newPropertyLabel.
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        panel.add(check);
        panel.add(newPropertyLabel(key));
        return panel;
    }

    /**
     * Returns the width in pixels of the longest display name of the descriptors, margin included.
     */
    public static int getMaxLabelLength(IAxsFeatureDescriptor[] descriptors) {
        int max = 0;
        if (descriptors == null) {
            return max;
        }
        // A scratch AxsLabel supplies the font, so the widths match those of the AxsLabel
        // instances built elsewhere here.
        JLabel label = new AxsLabel();
        FontMetrics fm = label.getFontMetrics(label.getFont());
        // Null display names are skipped, so an empty array or one whose names are all null yields
        // 0.
        for (IAxsFeatureDescriptor d : descriptors) {
            String name = d.getDisplayName();
            if (name != null) {
                max = Math.max(max, fm.stringWidth(name) + LABEL_MARGIN);
            }
        }
        return max;
    }

    public static boolean isFeaturePanel(String panelName) {
        // Null is not a feature panel, and the prefix test is case-sensitive.
        return panelName != null && panelName.startsWith(FEATURE_PANEL_PREFIX);
    }
}
