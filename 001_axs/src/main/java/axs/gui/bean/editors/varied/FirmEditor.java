/*
 * Edits the pass signature layout held in a PassParameters value. setValue splits it into point
 * and size maps keyed by "signature" plus a parameter name and loads its background image;
 * getValue writes the maps and the image id back into that same object. The edit dialog can import
 * a new background, which stays in memory until getValue uploads it as an image bean and keeps the
 * returned id. The preview dialog draws the parameters over the image panel's background.
 * makePassParameters builds a separate value from the sibling font size and width editors plus the
 * current maps.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsButton;
import axs.gui.util.GuiLogger;
import axs.gui.util.image.ImageLoader;
import axs.util.image.AxsImageIcon;
import axs.util.image.ImageUtils;
import axs.wsm.beans.ImageBean;
import axs.xatlas.types.PassParameters;
import axs.xatlas.types.PointXY;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class FirmEditor extends PropertyEditor {
	
	private static final String PREFIX = "Station.pass.";
	/**
	 * Bean type given to uploaded backgrounds and passed to the image chooser as its filter.
	 */
	private static final short PREFERRED_IMAGE_TYPE = 19;
	
	private JPanel panel;
	private JButton editButton;
	private JButton previewButton;

	private PassImagePanel imgPanel;

	private PassParameters pp;
	/**
	 * Filled by loadPoints with "signature"-prefixed keys; setPoints also accepts keys without the
	 * prefix. sizes follows the same rules.
	 */
	private Map<String, PointXY> points;
	private Map<String, PointXY> sizes;
	private ImageIcon background;
	/**
	 * Written into the parameters by getValue; it changes only in setValue or after an imported
	 * background is uploaded.
	 */
	private int firmImageId;
	/**
	 * Image chosen in the edit dialog and not yet uploaded; null when nothing is pending.
	 */
	private AxsImageIcon importedBackground;
	private ActionListener listener;
	
	public FirmEditor() {
	}
	
	public void build() {
		super.build();
		Dimension size = new Dimension( 100, 25 );
		panel = new JPanel( new BorderLayout() );
		listener = new ButtonListener();
		editButton = getNewButton( "modify", size );
		previewButton = getNewButton( "preview", size );
		JPanel auxPanel = new JPanel();
		auxPanel.setLayout( new FlowLayout() );
		auxPanel.add( editButton );
		auxPanel.add( previewButton );	
		imgPanel = new PassImagePanel( this );
		imgPanel.setOpaque( false );
		imgPanel.setBorder( BorderFactory.createLoweredBevelBorder() );
		panel.add( imgPanel, BorderLayout.CENTER );
		panel.add( auxPanel, BorderLayout.SOUTH );
		// Empty maps let makePassParameters work before any setValue.
		points = new HashMap<String, PointXY>();
		sizes = new HashMap<String, PointXY>();
	}
	
	private JButton getNewButton( String tag, Dimension size ) {
		JButton b = new JButton( ResourceManager.getString( tag ) );
		b.setPreferredSize( size );
		b.addActionListener( listener );
		return b;
	}
	
	public JComponent getComponentEditor() {
		return panel;
	}
	
	/**
	 * An image id of 0 means no stored background and gives the white default; a failed read also
	 * falls back to white after logging and an error dialog.
	 */
	private ImageIcon loadBackground( PassParameters pp ) {
		ImageIcon icon = null;
		int imgId = pp.getSignatureImageId();
		if( imgId == 0 )
			icon = ImageLoader.getWhiteBackground();
		else { 
			try {
				ImageBean imgBean =
					(ImageBean)ServiceManager.instance().readBean( imgId, (short)48 );
				icon = ImageUtils.getImage( imgBean.getBlob() );
			} catch( RemoteException rex ) {
				GuiLogger.error( FirmEditor.class, "error loading pass background image" );
				GuiLogger.printEx( rex );
				errorDialog( ResourceManager.getString( "Dialog.error.unableToLoadPassBackground" ), rex );
				icon = ImageLoader.getWhiteBackground();
			}
		}
		return icon;
	}
	
	/**
	 * A null value is ignored and keeps the previous state. The maps are replaced, not merged, so
	 * points from an earlier value do not carry over.
	 */
	public void setValue( Object o ) {
		if( o == null ) return;
		pp = (PassParameters)o;
		GuiLogger.debug( FirmEditor.class, "read pass parameters: "+pp );
		points = loadPoints( pp );
		sizes = loadSizes( pp );
		background = loadBackground( pp );
		imgPanel.setBackground( background );
		firmImageId = pp.getSignatureImageId();
	}
	
	/**
	 * Uploads a pending imported background first and uses the id the service returns. If that
	 * write fails, the import stays pending and the old id is written, so a later call tries the
	 * upload again.
	 */
	public Object getValue() {
		if( importedBackground != null ) {
			try {
				ImageBean imgBean = new ImageBean();
				imgBean.setDescription( importedBackground.getDescription() );
				imgBean.setBeanType( PREFERRED_IMAGE_TYPE );
				imgBean.setBlob( ImageUtils.jpegEncode( importedBackground.getImage() ) );
				firmImageId = ServiceManager.instance().writeBean( imgBean ).getId();
				importedBackground = null;
			} catch( RemoteException rex ) {
				GuiLogger.error( FirmEditor.class, "Error loading pass background image" );
				GuiLogger.printEx( rex );
				errorDialog( ResourceManager.getString( "Dialog.error.unableToLoadPassBackground" ), rex );
			}
		}
		// setPoints and setSizes clear the lists in pp before refilling them, so pp ends up
		// holding exactly what the maps hold.
		setPoints( pp );
		setSizes( pp );
		pp.setSignatureImageId( firmImageId );
		GuiLogger.debug( FirmEditor.class, "write pass parameters: "+pp );
		return pp;
	}
	
	/**
	 * Leaves pp untouched: font size and width come from the sibling editors only when they exist
	 * and hold a value, and points and sizes come from the current maps. The signature image id is
	 * not set here.
	 */
	public PassParameters makePassParameters() {
		PassParameters newPp = new PassParameters();
		PropertyEditor editor = getEditor( "signatureFontSize" );
		if( editor != null && editor.getValue() != null )
			newPp.setFontSize( (Integer)editor.getValue() );
		editor = getEditor( "signatureWidth" );
		if( editor != null && editor.getValue() != null )
			newPp.setPassWidth( (Integer)editor.getValue() );
		setPoints( newPp );
		setSizes( newPp );
		return newPp;
	}
	
	/**
	 * Looks up each name of PassParameters.parameters under the "signature" prefix and leaves out
	 * names with no point. loadSizes does the same for sizes.
	 */
	private Map<String, PointXY> loadPoints( PassParameters pp ) {
		Map<String, PointXY> points = new HashMap<String, PointXY>();
		for( int i=0; i<PassParameters.parameters.length; i++ ) {
			String paramName = PassParameters.parameters[i];
			PointXY point = pp.getPoint( "signature"+paramName );
			if( point != null ) {
				GuiLogger.debug( FirmEditor.class, "read point "+"["+paramName+", "+point+"]" );
				points.put( "signature"+paramName, point );
			}
		}
		return points;
	}
	
	private Map<String, PointXY> loadSizes( PassParameters pp ) {
		Map<String, PointXY> sizes = new HashMap<String, PointXY>();
		for( int i=0; i<PassParameters.parameters.length; i++ ) {
			String paramName = PassParameters.parameters[i];
			PointXY xy = pp.getSize( "signature"+paramName );
			if( xy != null ) {
				GuiLogger.debug( FirmEditor.class, "read size "+"["+paramName+", "+xy+"]" );
				sizes.put( "signature"+paramName, xy );
			}
		}
		return sizes;
	}
	
	/**
	 * For each parameter, looks up the point under the bare name and again under the "signature"
	 * prefix; when both keys are present, addPoint is called twice for that parameter. setSizes
	 * follows the same pattern.
	 */
	private void setPoints( PassParameters pp ) {	
		pp.clearPoints();
		for( int i=0; i<PassParameters.parameters.length; i++ ) {
			String paramName = PassParameters.parameters[i];
			PointXY point = (PointXY)points.get( paramName );
			if( point != null ) {
				GuiLogger.debug( FirmEditor.class, "write point "+"["+paramName+", "+point+"]" );
				pp.addPoint( "signature", paramName, point );
			}
			point = (PointXY)points.get( "signature"+paramName );
			if( point != null ) {
				GuiLogger.debug( FirmEditor.class, "write point "+"["+paramName+", "+point+"]" );
				pp.addPoint( "signature", paramName, point );
			}
		}
	}
	
	private void setSizes( PassParameters pp ) {
		pp.clearSizes();
		for( int i=0; i<PassParameters.parameters.length; i++ ) {
			String paramName = PassParameters.parameters[i];
			PointXY point = (PointXY)sizes.get( paramName );
			if( point != null ) {
				GuiLogger.debug( FirmEditor.class, "write size "+"["+paramName+", "+point+"]" );
				pp.addSize( "signature", paramName, point );
			}	
			point = (PointXY)sizes.get( "signature"+paramName );
			if( point != null ) {
				GuiLogger.debug( FirmEditor.class, "write size "+"["+paramName+", "+point+"]" );
				pp.addSize( "signature", paramName, point );
			}
		}
	}
	
	/**
	 * Only the modify button follows read-only; preview stays enabled, so the layout can still be
	 * viewed.
	 */
	public void setReadOnly( boolean b ) {
		super.setReadOnly( b );
		editButton.setEnabled( !isReadOnly() );
	}
	
	public void destroy() {
		editButton.removeActionListener( listener );
		previewButton.removeActionListener( listener );
		super.destroy();
	}
	
	// inner classes
	
	private class ButtonListener implements ActionListener {
		public void actionPerformed( ActionEvent ev ) {
			JButton source = (JButton)ev.getSource();
			if( source == editButton ) {
				// The dialog is modal and gets FirmEditor.this, so its image panel and import act
				// on this editor's state.
				FirmEditorDialog dialog = new FirmEditorDialog( getParent(), ResourceManager.getString( "editSignature" ), true, FirmEditor.this );
				dialog.setLocation( 200, 200 );
				dialog.setVisible( true );
			}
			else if( source == previewButton ) {
				PreviewDialog dialog = new PreviewDialog( FirmEditor.this );
				dialog.setLocation( 200, 200 );
				dialog.setVisible( true );				
			}
		}
	}	
	
	/**
	 * Accept only closes the dialog, leaving any import pending in the editor; Cancel restores
	 * only importedBackground.
	 */
	public class FirmEditorDialog extends JDialog {

		private static final int COMPONENT_HEIGHT = 25;
		private static final int BUTTON_WIDTH = 80;
		
		private FirmImagePanel imgPanel;
		private JButton okButton;
		private JButton cancelButton;
		private JButton importButton;
		
		private FirmEditor editor;

		FirmEditorDialog( Component parent, String title, boolean modal,
							FirmEditor editor ) {
			super( JOptionPane.getFrameForComponent( parent ),
					title, modal );
			this.editor = editor;
			setDefaultCloseOperation( DISPOSE_ON_CLOSE );
			getContentPane().setLayout( new BorderLayout() );
			imgPanel = new FirmImagePanel( editor );
			add( imgPanel, BorderLayout.CENTER );
			JPanel buttonPanel = new JPanel();
			okButton = new AxsButton( ResourceManager.getString( "accept" ) );
			okButton.setPreferredSize( new Dimension( BUTTON_WIDTH, COMPONENT_HEIGHT ) );
			okButton.addActionListener( new ActionListener() {
				public void actionPerformed( ActionEvent ev ) {
					FirmEditorDialog.this.dispose();
				}
			} );	
			cancelButton = new AxsButton( ResourceManager.getString( "cancel" ) );
			cancelButton.setPreferredSize( new Dimension( BUTTON_WIDTH, COMPONENT_HEIGHT ) );
			// Captured once at construction, so Cancel returns importedBackground to its state
			// before the dialog opened, even after several imports.
			final AxsImageIcon previousBackground = editor.importedBackground;
			cancelButton.addActionListener( new ActionListener() {
				public void actionPerformed( ActionEvent ev ) {
					FirmEditorDialog.this.editor.importedBackground = previousBackground;
					FirmEditorDialog.this.dispose();
				}
			} );
			importButton = new AxsButton( ResourceManager.getString( "import" ) );
			importButton.setPreferredSize( new Dimension( BUTTON_WIDTH, COMPONENT_HEIGHT ) );
			importButton.addActionListener( new ActionListener() {
				public void actionPerformed( ActionEvent ev ) {
					FirmEditorDialog.this.selectImage();
				}
			} );
			buttonPanel.add( importButton );
			buttonPanel.add( okButton );
			buttonPanel.add( cancelButton );			
			add( buttonPanel, BorderLayout.SOUTH );
			pack();
		}
		
		/**
		 * A null selection leaves the pending import and the panel unchanged.
		 */
		private void selectImage() {
			final ImageChooserDialog dialog = new ImageChooserDialog( this, PREFERRED_IMAGE_TYPE );
			dialog.setVisible( true );
			final AxsImageIcon icon = dialog.getSelectedImage();
			if( icon != null ) {
				editor.importedBackground = icon;
				imgPanel.selectImage( icon );
			}
		}		
	}
	
	/**
	 * Modal view of the current pp drawn by a PassPanel at offset 0, 0, sized by the edit panel's
	 * maximum image size.
	 */
	public class PreviewDialog extends JDialog {

		private static final int COMPONENT_HEIGHT = 25;
		private static final int BUTTON_WIDTH = 80;
		
		private JButton closeButton;
		private PassPanel passPanel;

		PreviewDialog( FirmEditor editor ) {
			super( JOptionPane.getFrameForComponent( editor.getParent() ),
					ResourceManager.getString( "preview.firm" ), true );
			setDefaultCloseOperation( DISPOSE_ON_CLOSE );
			// Takes the background from the image panel's component rather than from the
			// background field.
			ImageIcon background = editor.imgPanel.getImageComponent().getBackground();
			Dimension max = editor.imgPanel.getImageComponent().getImageMaxSize();
			getContentPane().setLayout( new BorderLayout() );
			passPanel = new PassPanel( background, max );
			passPanel.setOpaque( false );
			passPanel.init( editor.pp, 0, 0 );
			JPanel imgPanel = new JPanel();
			imgPanel.setLayout( new BorderLayout() );
			imgPanel.add( passPanel, BorderLayout.CENTER );
			imgPanel.setBorder( BorderFactory.createLoweredBevelBorder() );
			setBackground( Color.gray );
			setForeground( Color.gray );
			JPanel borderPanel = new JPanel();
			borderPanel.setBorder( BorderFactory.createEmptyBorder( 2, 10, 2, 10 ) );
			borderPanel.setBackground( Color.gray );
			borderPanel.setForeground( Color.gray );
			borderPanel.setLayout( new FlowLayout() );
			borderPanel.add( imgPanel );
			add( borderPanel, BorderLayout.CENTER );
			JPanel buttonPanel = new JPanel();
			closeButton = new AxsButton( ResourceManager.getString( "close" ) );
			closeButton.setPreferredSize( new Dimension( BUTTON_WIDTH, COMPONENT_HEIGHT+8 ) );
			closeButton.addActionListener( new ActionListener() {
				public void actionPerformed( ActionEvent ev ) {
					// Close disposes the dialog and then destroys the pass panel.
					dispose();
					passPanel.destroy();
				}
			} );	
			buttonPanel.add( closeButton );
			add( buttonPanel, BorderLayout.SOUTH );
			pack();
		}
	}		
	
}
