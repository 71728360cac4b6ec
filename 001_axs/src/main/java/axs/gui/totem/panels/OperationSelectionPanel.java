/*
 * Builds the totem's home screen, a header with logo and title over a panel of operation entries.
 * refresh rereads the theme, fonts, logo and the operations available on the current station from
 * the totem cache, then rebuilds the entries. When no operation is available it shows a message
 * instead. The constructor calls refresh once, and it can be called again to pick up new settings.
 */
package axs.gui.totem.panels;

import axs.gui.managers.ResourceManager;
import axs.gui.totem.Logo;
import axs.gui.totem.TotemManager;
import axs.gui.totem.misc.ColorTheme;
import axs.gui.totem.misc.FontCategory;
import axs.gui.totem.misc.TotemColor;
import axs.gui.totem.ops.TotemOperation;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Home of the totem: the operations available on the station.
 */
public class OperationSelectionPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts the given operation through the totem manager when triggered.
	 */
	static final class StartOpAction implements ActionListener {

		private final TotemOperation operation;

		StartOpAction(TotemOperation operation) {
			this.operation = operation;
		}

		public void actionPerformed(ActionEvent e) {
			TotemManager.startOperation(operation);
		}
	}

	private final JLabel logo = new JLabel();
	private final JLabel title = new JLabel(" ", SwingConstants.CENTER);
	/**
	 * Label reused for the no-operation message on every refresh.
	 */
	private final JLabel empty = new JLabel(" ", SwingConstants.CENTER);
	private final JPanel operations = new JPanel();

	public OperationSelectionPanel() {
		super(new BorderLayout());
		JPanel north = new JPanel(new BorderLayout());
		north.setOpaque(false);
		north.add(logo, BorderLayout.WEST);
		north.add(title, BorderLayout.CENTER);
		north.setBorder(BorderFactory.createEmptyBorder(16, 16, 16, 16));
		operations.setOpaque(false);
		operations.setBorder(BorderFactory.createEmptyBorder(16, 32, 32, 32));
		add(north, BorderLayout.NORTH);
		add(operations, BorderLayout.CENTER);
		refresh();
	}

	/**
	 * Shows again the operations available on the station with the current settings.
	 */
	public void refresh() {
		ColorTheme theme = TotemManager.getCache().getColorTheme();
		setBackground(theme.getColor(TotemColor.BACKGROUND));
		title.setForeground(theme.getColor(TotemColor.TITLE_FOREGROUND));
		title.setFont(TotemManager.getCache().getFontProvider().getFont(FontCategory.TITLE));
		title.setText(ResourceManager.getString("Totem.home.title"));
		Logo l = TotemManager.getCache().getLogo();
		// Without a logo the icon is cleared.
		logo.setIcon(l.isPresent() ? l.getImage() : null);
		// Copied into a list so the size check and the iteration see the same operations.
		List<TotemOperation> available = ImmutableList.copyOf(TotemOperation.availableOn(TotemManager.getCache().getStation()));
		// Entries from an earlier refresh are removed before the new ones are added.
		operations.removeAll();
		if (available.isEmpty()) {
			operations.setLayout(new BorderLayout());
			empty.setFont(TotemManager.getCache().getFontProvider().getFont(FontCategory.HEADER));
			empty.setForeground(theme.getColor(TotemColor.FOREGROUND));
			empty.setText(ResourceManager.getString("Totem.home.noOperation"));
			operations.add(empty, BorderLayout.CENTER);
		} else {
			// Zero rows lets the grid grow as needed; more than three operations use two columns,
			// e.g. five give three rows of two, and three give three rows of one.
			operations.setLayout(new GridLayout(0, available.size() > 3 ? 2 : 1, 16, 16));
			// The transform turns each operation into a TextPanel as the loop reaches it.
			for (TextPanel p : Iterables.transform(available, new OperationSelectionPanelClosure3(this))) {
				operations.add(p);
			}
		}
		// Needed because children changed after the panel may already be shown.
		operations.revalidate();
		operations.repaint();
	}
}
