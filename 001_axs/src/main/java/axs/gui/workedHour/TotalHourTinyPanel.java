/*
 * Builds a legend panel that pairs four text labels with coloured swatches, each colour taken from
 * a static field of ItemCellRenderer, so the captions explain colours used elsewhere. One
 * inherited gbc constraints object is changed step by step and reused for every add. It lays the
 * pairs out in two rows of five grid columns, and the fifth column holds an empty label that takes
 * the spare width. Nothing changes after construction.
 */
package axs.gui.workedHour;

import axs.gui.extapps.TinyPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

public class TotalHourTinyPanel extends TinyPanel {

    private JLabel inconsistente;

    private JLabel manuale;

    private JLabel regolare;

    private JLabel forzateore;

    private JPanel colinconsistente=new JPanel();

    private JPanel colmanuale=new JPanel();

    private JPanel colregolare=new JPanel();

    private JPanel colforzateore=new JPanel();

    /**
     * These captions are public, static and not final, and are read only when a panel is built;
     * changing one later does not update panels that already exist.
     */
    public static String incString="Inconsistente";

    public static String forcedString="Ore Forzate Manualmente";

    public static String manString="Timbrature Turnisti";

    public static String regString="Regolare";

    private JTable totalTable;

    /**
     * Shared by all four labels so the caption column lines up across both rows.
     */
    public static Dimension fieldDimension=new Dimension( 150 , 25 );

    public TotalHourTinyPanel() {
        setTitle( "Legenda" );
        this.setPreferredSize( new Dimension( 250 , 80 ) );

        this.inconsistente=new JLabel();
        inconsistente.setText( incString );
        inconsistente.setVisible( true );
        inconsistente.setPreferredSize( fieldDimension );
        inconsistente.setBorder( BorderFactory.createEmptyBorder( 1 , 0 , 0 , 0 ) );
        colinconsistente.setBorder( BorderFactory.createBevelBorder( javax.swing.border.BevelBorder.RAISED ) );
        colinconsistente.setSize( new Dimension( 25 , 25 ) );
        colinconsistente.setBackground( ItemCellRenderer.anomal );

        this.forzateore=new JLabel();
        forzateore.setText( forcedString );
        forzateore.setVisible( true );
        forzateore.setPreferredSize( fieldDimension );
        forzateore.setBorder( BorderFactory.createEmptyBorder( 1 , 0 , 0 , 0 ) );
        colforzateore.setBorder( BorderFactory.createBevelBorder( javax.swing.border.BevelBorder.RAISED ) );
        colforzateore.setSize( new Dimension( 25 , 25 ) );
        colforzateore.setBackground( ItemCellRenderer.forcedHours );

        this.manuale=new JLabel();
        manuale.setBorder( BorderFactory.createEmptyBorder( 1 , 0 , 0 , 0 ) );
        manuale.setText( manString );
        manuale.setPreferredSize( fieldDimension );
        manuale.setVisible( true );
        colmanuale.setBorder( BorderFactory.createBevelBorder( javax.swing.border.BevelBorder.RAISED ) );
        colmanuale.setSize( new Dimension( 25 , 25 ) );
        colmanuale.setBackground( ItemCellRenderer.defaultValue );

        this.regolare=new JLabel();
        regolare.setBorder( BorderFactory.createEmptyBorder( 1 , 0 , 0 , 0 ) );
        regolare.setText( regString );
        regolare.setPreferredSize( fieldDimension );
        regolare.setVisible( true );
        colregolare.setBorder( BorderFactory.createBevelBorder( javax.swing.border.BevelBorder.RAISED ) );
        colregolare.setSize( new Dimension( 25 , 25 ) );
        colregolare.setBackground( ItemCellRenderer.regular );

        // Because gbc is reused, anchor and weightx carry over from one add to the next. Each cell
        // therefore sets its own anchor: captions lean right towards their swatch and swatches
        // lean left towards their caption.
        gbc.weightx=0.2;
        gbc.anchor=GridBagConstraints.EAST;

        gbc.gridy=0;
        gbc.gridx=0;
        this.add( inconsistente ,gbc );
        gbc.gridx=1;
        gbc.anchor=GridBagConstraints.WEST;
        this.add( colinconsistente , gbc );

        gbc.gridx=2;
        gbc.anchor=GridBagConstraints.EAST;
        this.add( manuale , gbc );
        gbc.gridx=3;
        gbc.anchor=GridBagConstraints.WEST;
        this.add( colmanuale , gbc );

        // Filler cell: its weightx of 1.0 against 0.2 for each other cell gives it most of the
        // spare width, so the four visible columns stay close together.
        gbc.gridx=4;
        gbc.weightx=1.0D;
        this.add( new JLabel() , gbc );

        // The second row repeats the first; weightx must go back to 0.2 here because the filler
        // left it at 1.0.
        gbc.gridy=1;

        gbc.weightx=0.2;
        gbc.gridx=0;
        gbc.anchor=GridBagConstraints.EAST;
        this.add( forzateore , gbc );
        gbc.gridx=1;
        gbc.anchor=GridBagConstraints.WEST;
        this.add( colforzateore , gbc );

        gbc.gridx=2;
        gbc.anchor=GridBagConstraints.EAST;
        this.add( regolare , gbc );
        gbc.gridx=3;
        gbc.anchor=GridBagConstraints.WEST;
        this.add( colregolare , gbc );

        gbc.gridx=4;
        gbc.weightx=1.0D;
        this.add( new JLabel() , gbc );

    }

    /**
     * The legend is fixed at construction, so there is nothing to redo.
     */
    @Override
    public void refresh() {
    }
}
