package axs.gui.search.panel.tiny;

import axs.gui.interfaces.Refreshable;
import axs.gui.managers.ResourceManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * TinyPanel para inputs de filtrado de búsquedas
 */
public abstract class TinyPanel extends JPanel implements Refreshable{
	private static final long serialVersionUID = -4229770324795376026L;
	
	/** Márgenes estándar: 1 arriba, 5 izquierda, 1 abajo, 5 derecha */
    public static final int TOP_INSET = 1;
    public static final int LEFT_INSET = 5;
    public static final int BOTTOM_INSET = 1;
    public static final int RIGHT_INSET = 5;
	
	public static final int TINY_PANELS_WIDTH = 270;
	
	private final Insets stdInsets = new Insets(TOP_INSET,LEFT_INSET,BOTTOM_INSET,RIGHT_INSET);
	   
	private GridBagConstraints gbc = new GridBagConstraints();
	
	public TinyPanel(){
		super(new GridBagLayout());
		gbc.insets = stdInsets;
		gbc.anchor = GridBagConstraints.NORTH;
		
		//Ampliamos un poco el ancho preferente para que se vea el título entero
		this.setMinimumSize(new Dimension(TINY_PANELS_WIDTH,getPreferredSize().height));
	}

	/**
	 * Setea el título para un panel
	 * @param key ResourceManager key
	 */
	public void setTitle(String key){
		this.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString(key)));
	}
	
	/**
	 * La width del panel está prefijada en este método
	 */
	@Override
	public Dimension getPreferredSize(){
		Dimension dimension = super.getPreferredSize();
		dimension.width = TINY_PANELS_WIDTH;
		return dimension;
	}
	
	/**
	 * Restablece los márgenes por defecto
	 */
	protected void resetInsets(){
		gbc.insets = stdInsets;
	}	
	
	protected void setConstraints(GridBagConstraints gbc) {
		this.gbc = gbc;
	}

	protected GridBagConstraints getConstraints() {
		return gbc;
	}

	
}
