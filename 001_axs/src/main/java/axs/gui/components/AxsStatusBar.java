package axs.gui.components;

import axs.client.http.HttpClientSingleton;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.image.AxsIcons;
import axs.gui.interfaces.IGuiStatus;
import axs.gui.interfaces.LanguageListener;
import axs.gui.interfaces.Refreshable;
import axs.gui.managers.BundleManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.managers.TimeZoneListener;
import axs.gui.managers.TimeZoneManager;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.image.ImageLoader;
import axs.util.StringUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.net.URI;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import org.apache.commons.httpclient.params.HttpConnectionManagerParams;

/**
 * The class shows a status bar in the GUI.
 * It contains:
 * <li>the operator <li> the station <li> memory information <li>server time
 * <li>server reachability
 * 
 */
public class AxsStatusBar
		extends JPanel
		implements LanguageListener, TimeZoneListener, Refreshable
{
	/** serial version UID */
	private static final long serialVersionUID = 1409623519060596135L;
	/** milliseconds between memory log entries */
	private static final long SEC_10 = 10000L;
	/** graphical size of the bar */
	private static final int BAR_HEIGHT = 25;
	/** graphical size of the images */
	private static final int ICON_SIDE = 16;
	/** used to format memory values */
	private static final NumberFormat formatter = NumberFormat.getInstance();

	/** image showing that the server is not reachable */
	private static Image redImage;
	/** image showing that the server is reachable */
	private static Image greenImage;
	/** image used if ping is disabled */
	private static Image grayImage;
	/** used to show date and time taken from server */
	private static Date serverDate;
	/** used to show date and time taken from server */
	private static DateFormat dateFormat;
	/** label containing operator info */
	private static JLabel operatorLabel;
	/** label containing station info */
	private static JLabel stationLabel;
	/** show connection type */
	private static JLabel protocolLabel;
	/** label containing memory info */
	private static JLabel memoryLabel;
	/** label containing server info */
	private static JLabel serverTimeLabel;
	/** show if server is reachable or not */
	private static JLabel serverReachableLabel;
	/** icon of serverReachableLabel */
	private static ImageIcon serverReachableIcon;
	/** memory size in bytes to verify */
	private static long memoryValue = 200000000L;

	/** time of the last memory log entry */
	private long lastCheck = 0L;
	/** shows the current status of GUI */
	private IGuiStatus status;

	private JLabel maxConnectionLabel;

	/**
	 * creates the status bar
	 * @param status {@link IGuiStatus}
	 */
	public AxsStatusBar(IGuiStatus status)
	{
		super(new GridBagLayout());
		GuiLogger.debug(AxsStatusBar.class, "constructor");
		serverDate = new Date();
		initGraphics();
		BundleManager.getInstance().register(this);
		TimeZoneManager.register(this);
		this.status = status;

		try
		{
			memoryValue = ServiceManager.instance().getStartupConfiguration().getStartSettings().getMemoryCheckedSize();
		} catch (RemoteException ex)
		{
			ex.printStackTrace();
		}

		refresh();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * axs.gui.managers.TimeZoneListener#timeZoneChanged(java.util.TimeZone)
	 */
	public void timeZoneChanged(TimeZone zone)
	{
		dateFormat.setTimeZone(zone);
	}

	/**
	 * loads an image with given name
	 * @param imageName image to load
	 * @return {@link Image} loaded
	 */
	private Image loadImage(String imageName)
	{
		return ImageLoader.getImage(imageName).getImage().getScaledInstance(
				ICON_SIDE, ICON_SIDE, Image.SCALE_SMOOTH);
	}

	/**
	 * creates a fixed shape border for labels
	 * @return {@link Border}
	 */
	private Border getLabelBorder()
	{
		return BorderFactory.createMatteBorder(0, 0, 0, 1, GuiConstants.BORDER_COLOR);
	}

	/**
	 * set up the layout of the bar
	 */
	private void initGraphics()
	{
		Dimension myDimension = new Dimension(getPreferredSize().width, BAR_HEIGHT);
		setPreferredSize(myDimension);
		setMinimumSize(myDimension);
		setMaximumSize(myDimension);

		setBorder(BorderFactory.createLineBorder(GuiConstants.BORDER_COLOR));

		redImage = loadImage("red-light.gif");
		greenImage = loadImage("green-light.gif");
		grayImage = loadImage("gray-light.gif");
		serverReachableIcon = new ImageIcon();

		operatorLabel = new JLabel();
		operatorLabel.setBorder(getLabelBorder());
		stationLabel = new JLabel();
		stationLabel.setBorder(getLabelBorder());
		stationLabel.setVisible(false);
		protocolLabel = new JLabel();
		protocolLabel.setBorder(BorderFactory.createCompoundBorder(getLabelBorder(), BorderFactory.createEmptyBorder(0, 5, 0, 5)));
		protocolLabel.setVisible(false);
		protocolLabel.setHorizontalTextPosition(SwingConstants.LEADING);
		memoryLabel = new JLabel();
		memoryLabel.setBorder(getLabelBorder());
		serverTimeLabel = new JLabel();
		serverTimeLabel.setToolTipText(ResourceManager.getString("StatusBar.systemTime"));
		serverTimeLabel.setBorder(getLabelBorder());
		serverTimeLabel.setVisible(false);
		serverReachableLabel = new JLabel();

		serverReachableLabel.addMouseListener(new AxsStatusBarClosure(this));

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 0;
		
		gbc.gridy = 0;
		gbc.gridx = 0;
		add(operatorLabel, gbc);
		
		gbc.gridx++;
		add(stationLabel, gbc);
		
		gbc.gridx++;
		add(protocolLabel, gbc);
		
		gbc.weightx = 1;
		gbc.gridx++;
		add(memoryLabel, gbc);
		gbc.weightx = 0;
		
		maxConnectionLabel = new JLabel();
		maxConnectionLabel.setBorder(getLabelBorder());
		maxConnectionLabel.setVisible(false);
		gbc.gridx++;
		add(maxConnectionLabel);
		
		gbc.gridx++;
		add(serverTimeLabel, gbc);
		gbc.gridx++;
		add(serverReachableLabel);

	}

	/**
	 * Returns the current DateFormat to be used.
	 * 
	 * @return The current DateFormat.
	 */
	private DateFormat getDateFormat()
	{
		if (dateFormat == null)
		{
			dateFormat = DateFormat.getDateTimeInstance(
					DateFormat.SHORT, DateFormat.SHORT,
					GuiProperties.getCurrentLocale());
			dateFormat.setTimeZone(GuiProperties.getCurrentTimeZone());
		}
		return dateFormat;
	}

	/**
	 * returns the icon indicating if the server is reachable or not
	 * @return {@link ImageIcon}
	 */
	private ImageIcon getServerReachableIcon()
	{
		if (!GuiProperties.isPingEnabled())
			serverReachableIcon.setImage(grayImage);
		else if (status.isServerReachable())
			serverReachableIcon.setImage(greenImage);
		else
			serverReachableIcon.setImage(redImage);
		return serverReachableIcon;
	}

	/**
	 * get the current memory usage
	 * @return a {@link String} message with the memory usage
	 */
	private String getMemoryMessage()
	{
		long total = Runtime.getRuntime().totalMemory();
		long free = Runtime.getRuntime().freeMemory();

		long used = total - free;

		String freeMem = formatter.format(free);
		String totalMem = formatter.format(total);
		String usedMem = formatter.format(used);

		String msg = "";
		long tmp = System.currentTimeMillis();
		if (tmp - lastCheck >= SEC_10)
		{
			GuiLogger.info(AxsStatusBar.class, "memory: total=" + totalMem
					+ ", free=" + freeMem + ", used=" + usedMem);
			lastCheck = tmp;
		}

		if (used > memoryValue)
		{
			// Fai GarbageCollector
			System.gc();
			Object[] arguments = { totalMem, usedMem };
			msg = "WARNING! " + ResourceManager.getString("Dialog.warn.highMemoryUsage")
					+ " " + ResourceManager.getString("StatusBar.memory", arguments);
		} else if (GuiProperties.isDebug())
		{
			String message = ResourceManager.getString("StatusBar.memory", new Object[] {
					totalMem, usedMem });
			return message;
		}
		return msg;
	}

	/**
	 * Returns the message where is stored operator information.
	 * 
	 * @return The operator message.
	 */
	private String getOperatorMessage()
	{
		// operator
		String operator = status.getOperator();
		if (StringUtils.isEmptyString(operator))
			return ResourceManager.getString("StatusBar.notLogged");
		else
			return ResourceManager.getString("StatusBar.operator", new Object[] { operator });
	}

	/**
	 * Returns the message where is stored station information.
	 * 
	 * @return The station message.
	 */
	private String getStationMessage()
	{
		// station
		String station = status.getStation();
		if (StringUtils.isEmptyString(station))
			return ResourceManager.getString("unknown");
		else
			return ResourceManager.getString("StatusBar.station", new Object[] { station });
	}

	/**
	 * Returns the message where is stored server date.
	 * 
	 * @return The server date.
	 */
	private String getServerTimeMsg()
	{
		serverDate.setTime(status.getServerTime());
		return getDateFormat().format(serverDate);
	}

	/*
	 * (non-Javadoc)
	 * @see axs.gui.interfaces.Refreshable#refresh()
	 */
	@Override
	public void refresh()
	{
		GuiLogger.debug(AxsStatusBar.class, "refresh");

		serverReachableLabel.setIcon(getServerReachableIcon());
		serverReachableLabel
				.setToolTipText(getServerReachableMsg());
		operatorLabel.setText(" " + getOperatorMessage() + " ");
		stationLabel.setText(" " + getStationMessage() + " ");
		stationLabel.setVisible(status.isLogged());

		URI wsmAddress = GuiProperties.getHostUri();
		if (wsmAddress != null && !StringUtils.isEmptyString(wsmAddress.getScheme()))
		{
			//WHAT I SHOW, TCP, HTTP, HTTPS?
			String scheme = wsmAddress.getScheme().toUpperCase(Locale.ENGLISH);
			protocolLabel.setText(" " +
					ResourceManager.getString("StatusBar.protocol", new Object[] { scheme }) + " ");
			if ("HTTPS".equals(scheme) && GuiProperties.isHttpsSelfSigned())
				protocolLabel.setIcon(AxsIcons.yellowMark);
			else
				protocolLabel.setIcon(null);

		} else
		{
			protocolLabel.setText(" " +
					ResourceManager.getString("unknown") + " ");
			protocolLabel.setIcon(null);
		}
		protocolLabel.setVisible(status.isLogged() && GuiProperties.isDebug());

		memoryLabel.setText(" " + getMemoryMessage() + " ");
		serverTimeLabel.setText(" " + getServerTimeMsg() + " ");
		serverTimeLabel.setVisible(status.isLogged());
		serverReachableLabel.repaint();
		
		manageMaxConnectionLabel();
	}

	private void manageMaxConnectionLabel()
	{
		HttpConnectionManagerParams params = HttpClientSingleton.getIstance().getHttpConnectionManager().getParams();
		String text = 
				" defaultMaxConnectionsPerHost: " +
				params.getDefaultMaxConnectionsPerHost() +
				", maxTotalConnections: " + 
				params.getMaxTotalConnections() + " ";
		maxConnectionLabel.setText(text);
		maxConnectionLabel.setVisible(status.isLogged() && GuiProperties.isDebug());
	}

	private String getServerReachableMsg()
	{
		Object[] args = { GuiProperties.getHostUri() };
		if (GuiProperties.isPingEnabled())
		{
			if (status.isServerReachable())
				return ResourceManager.getString("StatusBar.serverReachable", args);
			
			return ResourceManager.getString("StatusBar.serverNotReachable", args);
		}
		return ResourceManager.getString("StatusBar.pingDisabled", args);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * axs.gui.interfaces.LanguageListener#languageXatlasChanged(java.util.Locale)
	 */
	public void languageXatlasChanged(Locale l)
	{
		dateFormat = null;
		serverTimeLabel.setToolTipText(ResourceManager.getString("StatusBar.systemTime"));
		refresh();
	}

	/**
	 * <li> server name <li> last ping done <li> last ping failed
	 */
	private void showServerReachableDialog()
	{
		JSeparator js = new JSeparator();
		Object[] fields = new Object[6];

		fields[0] = ResourceManager.getString("Dialog.info.wsmAddress",
				GuiProperties.getHostUri() + "{"
					+ GuiProperties.getSocketType() + "}");
		fields[1] = ResourceManager.getString("Dialog.info.pingDones", new Integer(
				status.getPingDones()));
		fields[2] = ResourceManager.getString("Dialog.info.pingFails", new Integer(
				status.getPingFails()));
		fields[3] = js;
		fields[4] = ResourceManager.getString("Dialog.info.guiProperties",
				GuiProperties.getPropertiesSource());
		fields[5] = ResourceManager.getString("Dialog.info.guiLogger",
				GuiLogger.getPropertiesSource());

		AxsDialogs.dialogOk(fields, 1);
	}

	static void access$000(AxsStatusBar bar)
	{
		bar.showServerReachableDialog();
	}
}
