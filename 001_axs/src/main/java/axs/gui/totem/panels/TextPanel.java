/*
 * A clickable box with an icon, a header and a body text. The strings come from suppliers that
 * updateTexts reads again, so translations can be refreshed. Mouse entry and exit switch between
 * idle and rollover colors taken from the totem color theme, and a click notifies the registered
 * action listeners.
 */
package axs.gui.totem.panels;

import axs.gui.totem.TotemManager;
import axs.gui.totem.misc.ColorTheme;
import axs.gui.totem.misc.FontCategory;
import axs.gui.totem.misc.FontProvider;
import axs.gui.totem.misc.TotemColor;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.EventListenerList;

/**
 * A clickable panel with an icon, a header and a text.
 */
public class TextPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JLabel iconLabel = new JLabel();
	private final JLabel headerLabel = new JLabel();
	private final JLabel contentLabel = new JLabel();
	private final EventListenerList actionListeners = new EventListenerList();
	/**
	 * Suppliers rather than plain strings, so each updateTexts call reads the text again, for
	 * example after a language change.
	 */
	private Supplier<String> header = Suppliers.ofInstance("");
	private Supplier<String> content = Suppliers.ofInstance("");
	/**
	 * These are theme keys, not colors: updateColors resolves them against the current theme on
	 * every call.
	 */
	private TotemColor backgroundColor = TotemColor.HOME_OPERATION_IDLE_BACKGROUND;
	private TotemColor borderColor = TotemColor.HOME_OPERATION_IDLE_BORDER;
	private TotemColor rolloverBackgroundColor = TotemColor.HOME_OPERATION_OVER_BACKGROUND;
	private TotemColor rolloverBorderColor = TotemColor.HOME_OPERATION_OVER_BORDER;
	private TotemColor foregroundColor = TotemColor.HOME_OPERATION_FOREGROUND;
	/**
	 * True while the pointer is over the panel; it selects the rollover background and border.
	 */
	private boolean rollover;

	public TextPanel() {
		super(new BorderLayout(12, 6));
		headerLabel.setVerticalAlignment(SwingConstants.TOP);
		contentLabel.setVerticalAlignment(SwingConstants.TOP);
		JPanel texts = new JPanel(new BorderLayout(0, 6));
		texts.setOpaque(false);
		texts.add(headerLabel, BorderLayout.NORTH);
		texts.add(contentLabel, BorderLayout.CENTER);
		add(iconLabel, BorderLayout.WEST);
		add(texts, BorderLayout.CENTER);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				rollover = true;
				updateColors();
			}

			@Override
			public void mouseExited(MouseEvent e) {
				rollover = false;
				updateColors();
			}

			@Override
			public void mouseClicked(MouseEvent e) {
				// AWT reports mouseClicked only when press and release happen without the pointer
				// moving, so a drag does not select the panel.
				fireAction();
			}
		});
		// Applies fonts, texts and colors once, so the panel is drawn correctly before any setter
		// is called.
		updateTexts();
		updateColors();
	}

	public void setIcon(Icon icon) {
		iconLabel.setIcon(icon);
	}

	public void setHeader(Supplier<String> header) {
		this.header = header;
		updateTexts();
	}

	public void setContent(Supplier<String> content) {
		this.content = content;
		updateTexts();
	}

	public void addActionListener(ActionListener listener) {
		actionListeners.add(ActionListener.class, listener);
	}

	public void removeActionListener(ActionListener listener) {
		actionListeners.remove(ActionListener.class, listener);
	}

	public void setBackgroundColor(TotemColor color) {
		this.backgroundColor = color;
		updateColors();
	}

	public void setBorderColor(TotemColor color) {
		this.borderColor = color;
		updateColors();
	}

	public void setRolloverBackgroundColor(TotemColor color) {
		this.rolloverBackgroundColor = color;
		updateColors();
	}

	public void setRolloverBorderColor(TotemColor color) {
		this.rolloverBorderColor = color;
		updateColors();
	}

	public void setForegroundColor(TotemColor color) {
		this.foregroundColor = color;
		updateColors();
	}

	/**
	 * Translates the texts again and applies the fonts of the totem.
	 */
	public void updateTexts() {
		FontProvider fonts = TotemManager.getCache().getFontProvider();
		headerLabel.setFont(fonts.getFont(FontCategory.HEADER));
		contentLabel.setFont(fonts.getFont(FontCategory.TEXT));
		// The html tags make the label render the text as Swing HTML, which wraps long text to the
		// label's width and lets a translation carry markup.
		headerLabel.setText("<html>" + header.get() + "</html>");
		contentLabel.setText("<html>" + content.get() + "</html>");
	}

	private void updateColors() {
		ColorTheme theme = TotemManager.getCache().getColorTheme();
		// Rollover switches the background and border colors only; the foreground is the same in
		// both states.
		setBackground(theme.getColor(rollover ? rolloverBackgroundColor : backgroundColor));
		// A 2-pixel line around a 12-pixel empty margin, rebuilt on each call so the line takes
		// the current color.
		setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createLineBorder(theme.getColor(rollover ? rolloverBorderColor : borderColor), 2),
			BorderFactory.createEmptyBorder(12, 12, 12, 12)));
		headerLabel.setForeground(theme.getColor(foregroundColor));
		contentLabel.setForeground(theme.getColor(foregroundColor));
		repaint();
	}

	private void fireAction() {
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "select");
		// getListeners returns a copy, so adding or removing a listener during the loop does not
		// disturb this dispatch.
		for (ActionListener l : actionListeners.getListeners(ActionListener.class)) {
			l.actionPerformed(event);
		}
	}
}
