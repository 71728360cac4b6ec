/*
 * Runs a modal dialog that connects to a signature tablet over USB or TLS, shows a supplied image
 * with three on-screen buttons on the tablet's LCD, and collects pen samples. The constructor
 * connects, reads the tablet's capability, lays out the buttons in LCD pixels, draws them onto a
 * copy of the image scaled to the LCD, and flattens it to the device encoding. It then registers
 * itself as the tablet handler, writes the image and turns inking on. Each pen report reaches
 * onPenData, which hit-tests the buttons in LCD coordinates, stores samples drawn outside the
 * buttons, and draws ink on the panel in panel coordinates. The getters return null once a report
 * error has cleared the sample list, and dispose turns inking off and disconnects.
 */
package axs.gui.components.util;

import axs.gui.managers.GuiManager;
import axs.gui.util.GuiLogger;

import com.WacomGSS.STU.ITabletHandler;
import com.WacomGSS.STU.Protocol.Capability;
import com.WacomGSS.STU.Protocol.DevicePublicKey;
import com.WacomGSS.STU.Protocol.EncodingMode;
import com.WacomGSS.STU.Protocol.EncryptionStatus;
import com.WacomGSS.STU.Protocol.EventDataKeyPad;
import com.WacomGSS.STU.Protocol.EventDataKeyPadEncrypted;
import com.WacomGSS.STU.Protocol.EventDataPinPad;
import com.WacomGSS.STU.Protocol.EventDataPinPadEncrypted;
import com.WacomGSS.STU.Protocol.EventDataSignature;
import com.WacomGSS.STU.Protocol.EventDataSignatureEncrypted;
import com.WacomGSS.STU.Protocol.Information;
import com.WacomGSS.STU.Protocol.InkingMode;
import com.WacomGSS.STU.Protocol.PenData;
import com.WacomGSS.STU.Protocol.PenDataEncrypted;
import com.WacomGSS.STU.Protocol.PenDataEncryptedOption;
import com.WacomGSS.STU.Protocol.PenDataOption;
import com.WacomGSS.STU.Protocol.PenDataTimeCountSequence;
import com.WacomGSS.STU.Protocol.PenDataTimeCountSequenceEncrypted;
import com.WacomGSS.STU.Protocol.ProtocolHelper;
import com.WacomGSS.STU.STUException;
import com.WacomGSS.STU.Tablet;
import com.WacomGSS.STU.TlsDevice;
import com.WacomGSS.STU.UsbDevice;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Modal dialog that also acts as the tablet's event handler, so all pen callbacks land on this
 * instance.
 */
public class SignatureDialog extends JDialog implements ITabletHandler {
	private static final long serialVersionUID = 1L;

	private Tablet tablet;
	private Capability capability;
	private Information information;
	private boolean returnValue = false;
	/**
	 * Pen-press state: 0 means the pen is up, -1 means ink is being drawn in the signing area, and
	 * 1 to 3 is the index plus one of the button the stroke started on.
	 */
	private int isDown;
	/**
	 * Samples of the current signature, including pen-up samples that end strokes; set to null by
	 * onGetReportException, which makes the public getters return null.
	 */
	private List<PenData> penData;

	private Button[] btns;

	private JPanel panel;
	private JPanel panelWithoutButton;

	private BufferedImage imageBitmap = null;
	private BufferedImage bitmap;
	private EncodingMode encodingMode;
	/**
	 * Device-encoded form of bitmap, written to the LCD by clearScreen each time the screen is
	 * reset.
	 */
	private byte[] bitmapData;
	private BufferedImage bitmapWithoutButton;
	
	public SignatureDialog(Frame frame, UsbDevice usbDevice, TlsDevice tlsDevice,BufferedImage png) throws STUException {
		super(frame, true);
		this.imageBitmap = png;
		
		setLocationRelativeTo(frame);
		setFocusable(true);
		
		panelWithoutButton = new WacomPassPreviewSignatureDialogClosure(this);

		panel = new WacomPassPreviewSignatureDialogClosure2(this);

		panel.setVisible(true);
		panel.setEnabled(true);
		panel.requestFocus();
		panel.requestFocus(true);
		panel.requestFocus(false);
		panel.requestFocusInWindow();
		panel.setVisible(true);
		
		
		penData = new ArrayList<PenData>();
		
		try {
			tablet = new Tablet();
			int rc;
			// A non-null USB device takes precedence; otherwise the TLS device is used, and any
			// nonzero result code aborts construction.
			if (usbDevice != null)
				rc = tablet.usbConnect(usbDevice, true);
			else
				rc = tablet.tlsConnect(tlsDevice);
			if (rc != 0)
				throw new RuntimeException("Failed to connect to USB tablet, error " + rc);

			capability = tablet.getCapability();
			information = tablet.getInformation();

			java.awt.Dimension d = getDimPanel();
			panel.setPreferredSize(d);
			panelWithoutButton.setSize(d);
			setLayout(new BorderLayout());
			setResizable(true);			   
					
			add(panel);
			pack();
			
			btns = new Button[3];
			btns[0] = new Button(this);
			btns[1] = new Button(this);
			btns[2] = new Button(this);

			// Product id 0xA2 gets a column of buttons on the right quarter of the screen, and
			// other products get a row along the bottom seventh. For a width of 800, w0 = w1 = 266
			// and w2 = 268, so the first button absorbs the division remainder.
			if (tablet.getProductId() != 0xA2) {
				// Layout buttons horizontally along the bottom of the screen
				int w0 = capability.getScreenWidth()/3;
				int w1 = capability.getScreenWidth()/3;
				int w2 = capability.getScreenWidth() - w0 - w1;
				// For a height of 480, y = 480*6/7 = 411 and h = 69, so the row reaches exactly to
				// the bottom edge.
				int y = capability.getScreenHeight() * 6/7;
				int h = capability.getScreenHeight() - y;
				btns[0].bounds = new Rectangle(0, y, w2, h);
				btns[1].bounds = new Rectangle(w2, y, w0, h);
				btns[2].bounds = new Rectangle(w2+w0, y, w1, h);
			} else {
				// Layout buttons vertically on RHS of screen
				int x = capability.getScreenWidth()* 3/4;
				int w = capability.getScreenWidth()- x;
				int h2 = capability.getScreenHeight()/3;
				int h1 = capability.getScreenHeight()/3;
				// The first button takes the remainder again; a height of 480 gives three rows of
				// 160.
				int h0 = capability.getScreenHeight()- h2 - h1;
				btns[0].bounds = new Rectangle(x, 0, w, h0);
				btns[1].bounds = new Rectangle(x, h0, w, h2);
				btns[2].bounds = new Rectangle(x, h0+h2, w, h1);
			}
			btns[0].text = "OK";
			btns[1].text = "Clear";
			btns[2].text = "Cancel";

			// Colour support decides between 16-bit encoding (bulk when the tablet supports
			// writes) and monochrome 1-bit.
			int encodingFlag = ProtocolHelper.simulateEncodingFlag(tablet.getProductId(), capability.getEncodingFlag());
			boolean useColor = ProtocolHelper.encodingFlagSupportsColor(encodingFlag);
			
			// Determine which encoding mode to use
			if (useColor) {
				if (tablet.supportsWrite())
					encodingMode = EncodingMode.EncodingMode_16bit_Bulk;
				else
					encodingMode = EncodingMode.EncodingMode_16bit;
			} else {
				encodingMode = EncodingMode.EncodingMode_1bit;
			}
			
			bitmap = new BufferedImage(capability.getScreenWidth(), capability.getScreenHeight(),
				BufferedImage.TYPE_INT_RGB);
			// The LCD background is the supplied image scaled to the tablet's screen size by
			// resize.
			bitmap =resize(capability,imageBitmap);
			bitmapWithoutButton = new BufferedImage(capability.getScreenWidth(), capability.getScreenHeight(),BufferedImage.TYPE_INT_RGB);
			bitmapWithoutButton=resize(capability,imageBitmap);
			
			java.awt.Graphics2D graphics = bitmap.createGraphics();
			java.awt.Graphics2D graphicsWithoutButton = bitmapWithoutButton.createGraphics();
			// Button label size is half the button height, for example a 69-pixel-high button gets
			// a 34-point font after truncation.
			double fontsize = btns[0].bounds.getHeight()/2.0;
			graphics.setFont(new Font("Arial", Font.PLAIN, (int)fontsize));
			graphicsWithoutButton.setFont(new Font("Arial", Font.PLAIN, (int)fontsize));

			for (Button btn : btns) {
				// The grey fill is drawn only in colour mode; in 1-bit mode each button is just an
				// outline with its label.
				if (useColor) {
					graphics.setColor(Color.LIGHT_GRAY);
					graphics.fillRect((int)btn.bounds.getX(), (int)btn.bounds.getY(), (int)btn.bounds.getWidth(), (int)btn.bounds.getHeight());
				}
				graphics.setColor(Color.BLACK);
				graphics.drawRect((int)btn.bounds.getX(), (int)btn.bounds.getY(), (int)btn.bounds.getWidth(), (int)btn.bounds.getHeight());
				drawCenteredString(graphics, btn.text, (int)btn.bounds.getX(), (int)btn.bounds.getY(), (int)btn.bounds.getWidth(), (int)btn.bounds.getHeight());
			}
			
			graphics.dispose();
			graphicsWithoutButton.dispose();

			// Convert to device-native format
			bitmapData = ProtocolHelper.flatten(bitmap, bitmap.getWidth(), bitmap.getHeight(), encodingMode);
			
			// Setup to handle tablet events
			int z = 0;
			
			// The handler is registered before the screen is written and inking is enabled, so no
			// pen report arrives unhandled.
			tablet.addTabletHandler(this);
			
			// Clear tablet display
			clearScreen();

			// Start capture
			tablet.setInkingMode(InkingMode.On);
		} catch (Throwable t) {
			// On any failure the connection is closed and the same throwable is rethrown to the
			// caller.
			if (tablet != null) {
				tablet.disconnect();
				tablet = null;
			}
			GuiLogger.printEx(t);
			throw t;
		}
	}
	
	private Dimension getDimPanel() {
		int dpi = getToolkit().getScreenResolution();
		// n is integer tablet units per panel pixel. At 96 dpi, n = 5080/288 = 17, so a tablet
		// maxX of 9600 gives a panel width of 564.
		int n = 5080/(3*dpi), maxX = capability.getTabletMaxX(), maxY = capability.getTabletMaxY();
		Dimension result = new Dimension(maxX/n,  maxY/n);
		GuiLogger.debug(WacomPassPreview.class, "[" + "getTabletMaxX = " + capability.getTabletMaxX() + ", getTabletMaxY = " + capability.getTabletMaxY() + ", screenResolution = " + dpi + ", dim = " + result + "]");
		return result;
	}

	private void paintDrawInk(Graphics g, JPanel panel, BufferedImage bitmap) {
		if (bitmap == null) 
			return;
		
		// The background is rescaled to the panel's current size on every paint, then the stored
		// ink is drawn over it.
		g.drawImage(bitmap.getScaledInstance(panel.getWidth(), panel.getHeight(), Image.SCALE_SMOOTH), 0, 0, null);
		drawInk((Graphics2D) g);
	}

	private boolean isReturnValue() {
		return returnValue;
	}

	private Point2D.Float tabletToClient(PenData tabletPoint) {
		// Maps tablet units to panel pixels by proportion; with maxX 9600 and a 564-pixel panel, x
		// = 4800 becomes 282.
		float clientX = ((float)tabletPoint.getX()) * panel.getWidth()/capability.getTabletMaxX();
		float clientY = ((float)tabletPoint.getY()) * panel.getHeight()/capability.getTabletMaxY();
		return new Point2D.Float(clientX, clientY);
	}

	private Point2D.Float tabletToScreen(PenData tabletPoint) {
		// Maps tablet units to LCD pixels, matching the button bounds so hit-tests use the same
		// coordinate space.
		float screenX = ((float)tabletPoint.getX()) * capability.getScreenWidth()/capability.getTabletMaxX();
		float screenY = ((float)tabletPoint.getY()) * capability.getScreenHeight()/capability.getTabletMaxY();
		return new Point2D.Float(screenX, screenY);
	}

	private void clearScreen() throws STUException {
		// Clear tablet LCD screen, ready for fresh signature.
		GuiManager.setWaitCursor();
		// Rewriting the stored image restores the background and buttons and removes any ink shown
		// on the LCD.
		tablet.writeImage(encodingMode, bitmapData);
		
		// Clear capture window
		penData.clear();
		// Resets the press state so the next pen-down starts a fresh stroke or button press.
		isDown = 0;
		panel.repaint();
		
		GuiManager.setDefaultCursor();
	}

	public void dispose()
	{
        // Inking is stopped and the LCD cleared before disconnecting; errors there are logged so
        // the disconnect and super.dispose still run.
        if (tablet != null) {
            try {
                tablet.setInkingMode(InkingMode.Off);
                tablet.setClearScreen();
            } catch (Throwable t) {
            	GuiLogger.printEx(t);
            }
			tablet.disconnect();
			tablet = null;
		}
		super.dispose();
	}
	
	private void drawCenteredString(Graphics2D g, String text, int x, int y, int w, int h) {
		FontMetrics fm = g.getFontMetrics(g.getFont());
		int th = fm.getHeight();
		// Centres horizontally by half the spare width (w=268, text width 40 gives x+114) and
		// vertically by placing the baseline at the ascent below the centred text box.
		g.drawString(text, x + (w-fm.stringWidth(text))/2, y + (h-th)/2 + fm.getAscent());
	}

	private void drawInk(Graphics2D g, PenData pointA, PenData pointB) {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(new Color(0, 0, 64, 255));
		g.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		
		Point2D.Float clientPointA = tabletToClient(pointA);
		Point2D.Float clientPointB = tabletToClient(pointB);
		g.draw(new Line2D.Float(clientPointA, clientPointB));
	}

	private void drawInk(Graphics2D g) {
		PenData[] s = new PenData[0];
		s = penData.toArray(s);
		for (int p = 1; p < s.length; ++p) {
			// A segment is drawn only when both neighbouring samples have the pen down, so the
			// stored pen-up samples split strokes.
			if (s[p-1].getSw() != 0  &&  s[p].getSw() != 0)
				drawInk(g, s[p-1], s[p]);
		}
	}
	
	private BufferedImage resize(Capability IScreen, BufferedImage imageForScreen) {
		BufferedImage bitmap=null;
		try{
			// On exception the error is logged and null is returned.
			bitmap =WacomPassPreview.access$600(imageForScreen, IScreen.getScreenWidth(), IScreen.getScreenHeight());
		}catch(Exception ex){
			GuiLogger.printEx(ex);
		}
		return bitmap;
	}


	/**
	 * Shows the error, disconnects and nulls the sample list, which makes getPenData,
	 * getInformation and getCapability return null afterwards.
	 */
	public void onGetReportException(STUException ex) {
		JOptionPane.showMessageDialog(SignatureDialog.this, "Error:" + ex, "Error (onGetReportException)", JOptionPane.ERROR_MESSAGE);
		tablet.disconnect();
		tablet = null;
		penData = null;
		setVisible(false);
	}


	public void onUnhandledReportData(byte[] data) {
	}

	public void onPenData(PenData penData)
	{
		Point2D.Float clientPoint = tabletToScreen(penData);
		
		// Determine if current location is over a button
		int iButton = 0;
		// iButton is 0 when the point is over no button, otherwise the matching index plus one.
		for (int i = 0; i < btns.length; ++i) {
			if (btns[i].bounds.contains(clientPoint)) {
				iButton = i+1;
				break;
			}
		}

		// Process event
		boolean penDown = (penData.getSw() != 0);
		if (penDown) {
			// The first pen-down sample decides whether the stroke is a button press or ink, and
			// isDown keeps that choice until the pen lifts.
			if (this.isDown == 0) {
				if (iButton > 0)
					this.isDown = iButton;
				else
					this.isDown = -1;
			} else if (this.penData.isEmpty() == false && this.isDown == -1) {
				// Draw next ink line
				PenData src = this.penData.get(this.penData.size()-1);
				// The new segment is drawn directly on the panel's graphics for immediate
				// feedback; later repaints redraw everything from penData.
				Graphics2D g = (Graphics2D)this.panel.getGraphics();
				drawInk(g, src, penData);
				g.dispose();		
				this.panel.setVisible(true);
				this.panel.repaint();
			}
			// Only ink strokes are recorded; samples taken while pressing a button are dropped.
			if (this.isDown == -1)
				this.penData.add(penData);
		} else {
			if (this.isDown != 0) {
				// A click fires only when the pen lifts over the same button it went down on.
				if (iButton > 0 && iButton == this.isDown)
					btns[iButton-1].performClick();
				this.isDown = 0;
			}
			// A pen-up sample is stored only after ink exists, marking the end of a stroke.
			if (this.penData.isEmpty() == false)
				this.penData.add(penData);
		}

		this.panel.requestFocus(true);
	}

	public void onPenDataOption(PenDataOption penDataOption) {
		// The option variants carry ordinary pen data and go through the same handling.
		onPenData(penDataOption);
	}

	public void onPenDataEncrypted(PenDataEncrypted penDataEncrypted) {
		// Each encrypted report carries two samples, processed in order.
		onPenData(penDataEncrypted.getPenData1());
		onPenData(penDataEncrypted.getPenData2());
	}

	public void onPenDataEncryptedOption(PenDataEncryptedOption penDataEncryptedOption) {
		onPenData(penDataEncryptedOption.getPenDataOption1());
		onPenData(penDataEncryptedOption.getPenDataOption2());
	}

	public void onPenDataTimeCountSequence(PenDataTimeCountSequence penDataTimeCountSequence) {
		onPenData(penDataTimeCountSequence);
	}

	public void onPenDataTimeCountSequenceEncrypted(PenDataTimeCountSequenceEncrypted penDataTimeCountSequenceEncrypted) {
		onPenData(penDataTimeCountSequenceEncrypted);
	}

	public void onEncryptionStatus(EncryptionStatus encryptionStatus) {
	}

	public void onDevicePublicKey(DevicePublicKey devicePublicKey) {
	}

	/**
	 * Returns the samples as a new array, or null after a report error.
	 */
	public PenData[] getPenData() {
		if (penData != null){
			PenData[] s = new PenData[0];
			return penData.toArray(s);
		}
		else
			return null;
	}

	/**
	 * Like getPenData, returns null once a report error has cleared the sample list.
	 */
	public Information getInformation() {
		if (penData != null){
			return information;
		}else{
			return null;
		}
	}

	public Capability getCapability() {
		if (penData != null){
			return capability;
		}else{
			return null;
		}
	}

	public void onEventDataKeyPad(EventDataKeyPad eventDataKeyPad) {
	}

	public void onEventDataKeyPadEncrypted(EventDataKeyPadEncrypted eventDataKeyPadEncrypted) {
	}

	public void onEventDataPinPad(EventDataPinPad eventDataPinPad) {
	}

	public void onEventDataPinPadEncrypted(EventDataPinPadEncrypted eventDataPinPadEncrypted) {
	}

	public void onEventDataSignature(EventDataSignature eventDataSignature) {
	}

	public void onEventDataSignatureEncrypted(EventDataSignatureEncrypted eventDataSignatureEncrypted) {
	}
}
