/*
 * A frame wrapping a JRViewer built by AxsJasperViewerClosure2, with the JasperReports viewer
 * labels taken in the default locale. Closing the frame disposes it. After pack, the size is
 * capped at 900 by 700 and at 50 pixels less than the screen height, so a 1280 by 720 screen gives
 * 900 by 670.
 */
package axs.gui.report;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;

/**
 * Frame showing a filled report; its toolbar saves through {@link axs.gui.util.AxsFileChooser}.
 */
public class AxsJasperViewer extends JFrame {

	private static final long serialVersionUID = 1L;

	protected JRViewer viewer;

	public AxsJasperViewer(JasperPrint print, String title) {
		super(title);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		viewer = new AxsJasperViewerClosure2(this, DefaultJasperReportsContext.getInstance(), print, Locale.getDefault(),
				ResourceBundle.getBundle("net/sf/jasperreports/view/viewer", Locale.getDefault()));
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(viewer, BorderLayout.CENTER);
		pack();
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		setSize(new Dimension(Math.min(screen.width, 900), Math.min(screen.height - 50, 700)));
	}

	public JRViewer getViewer() {
		return viewer;
	}
}
