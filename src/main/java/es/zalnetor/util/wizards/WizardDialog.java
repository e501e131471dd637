package es.zalnetor.util.wizards;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Componente que representa al formulario completo del asistente. Controla la vista del
 * formulario y es parte de los componentes expuestos por el formulario <i>Wizard</i>.
 */
public class WizardDialog extends JDialog implements PropertyChangeListener {
    // Constantes para el tratamiento de los eventos.

    public static final String NEXT_BUTTON_ACTION_COMMAND = "NextButtonActionCommand";
    /**
     * These strings are the only link between the buttons and WizardController, which compares
     * them with equals.
     */
    public static final String BACK_BUTTON_ACTION_COMMAND = "BackButtonActionCommand";
    public static final String CANCEL_BUTTON_ACTION_COMMAND = "CancelButtonActionCommand";

    // Textos asociados a los distintos botones.
    private String backText;
    private String nextText;
    private String finishText;
    private String cancelText;

    // Iconos asociados a los distintos botones.
    private Icon backIcon;
    private Icon nextIcon;
    private Icon finishIcon;
    private Icon cancelIcon;
    private Icon logoIcon;

    // Lo esencial anterior, un panel con layout de tarjetas.
    private JPanel cardPanel;
    private CardLayout cardLayout;

    // Botones y demás.
    private JButton backButton;
    private JButton nextButton;
    private JButton cancelButton;

    // Controlador por donde va llegando la información.
    private WizardController controller;

    private Log log = LogFactory.getLog(WizardDialog.class);

    // Contenido del modelo del asistente.
    private WizardModel model;

    /**
     * Constructor general por defecto que especifica el padre.
     * 
     * @param owner Padre del cuadro de diálogo.
     * @param modal Indicador de modalidad.
     */
    public WizardDialog(JFrame owner, boolean modal) {
        super(owner, modal);
        // Closing from the title bar only hides the dialog and fires no CANCEL event.
        setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
    }

    // Inicializa los componentes del formulario.

    public void initComponents() {
        // cardPanel, cardLayout and the buttons exist only after this runs. show and the
        // setEnabled and setFinished methods must not be called before it.
        // Quitamos lo montado en una muestra anterior.
        getContentPane().removeAll();
        getContentPane().setLayout(new BorderLayout());

        // Nos preparamos el panel, un cuadro de botones y un separador
        // para montar el cuadro. También el panel de logotipo.
        JPanel buttonPanel = new JPanel();
        JSeparator separator = new JSeparator();
        Box buttonBox = new Box(BoxLayout.X_AXIS);
        cardPanel = new JPanel();

        // El margen lo pondremos muy holgadete.
        cardPanel.setBorder(new EmptyBorder(new Insets(5, 10, 5, 10)));

        // El panel de tarjetas jueguen que necesitará su layout.
        cardLayout = new CardLayout();
        // Insets are 5 pixels top and bottom and 10 left and right, here and on the button box.
        cardPanel.setLayout(cardLayout);

        // Preparamos los botones.
        backButton = new JButton(getBackText(), getBackIcon());
        // No olvidemos indicar la acción a ejecutar por el botón.
        backButton.setActionCommand(BACK_BUTTON_ACTION_COMMAND);
        // El controlador será el procesador de eventos.
        backButton.addActionListener(getController());

        nextButton = new JButton(getNextText(), getNextIcon());
        // No olvidemos indicar la acción a ejecutar por el botón.
        nextButton.setActionCommand(NEXT_BUTTON_ACTION_COMMAND);
        // getController() is read once here and for the other two buttons, so setController must
        // come first.
        nextButton.addActionListener(getController());

        cancelButton = new JButton(getCancelText(), getCancelIcon());
        // No olvidemos indicar la acción a ejecutar por el botón.
        cancelButton.setActionCommand(CANCEL_BUTTON_ACTION_COMMAND);
        cancelButton.addActionListener(getController());

        // Montamos los dos grados de boxlayout.
        buttonPanel.setLayout(new BorderLayout());
        buttonPanel.add(separator, BorderLayout.NORTH);
        buttonBox.setBorder(new EmptyBorder(new Insets(5, 10, 5, 10)));
        // The resulting order from left to right is Cancel, Back, Next. There is a 10-pixel gap
        // after Cancel and a 30-pixel gap before Next.
        buttonBox.add(cancelButton);
        buttonBox.add(Box.createHorizontalStrut(10));
        buttonBox.add(backButton);
        // Un poco mayor el margen entre atrás y siguiente.
        buttonBox.add(Box.createHorizontalStrut(30));
        buttonBox.add(nextButton);

        buttonPanel.add(buttonBox, BorderLayout.EAST);

        JPanel logoPanel = new JPanel();
        logoPanel.add(new JLabel(getLogoIcon()));

        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        getContentPane().add(cardPanel, BorderLayout.CENTER);
        getContentPane().add(logoPanel, BorderLayout.WEST);

        // Registramos los paneles en el panel de tarjetas.
        WizardPanelDescriptor current = model.getCurrent();
        // Every panel of the chain becomes a card, from the first one through the next links,
        // whichever panel is current. The next chain must end in null, or this loop never ends.
        while (current.getPreviousPanelDescriptor() != null) {
            current = current.getPreviousPanelDescriptor();
        }
        registerPanel(current.getId(), current.getComponentPanel());
        // Registramos los que tuviera.
        while (current.getNextPanelDescriptor() != null) {
            current = current.getNextPanelDescriptor();
            registerPanel(current.getId(), current.getComponentPanel());
        }

        // ¿Donde tenemos la visión?
        current = model.getCurrent();
        // Card names are the panel ids. CardLayout.show with an unregistered name leaves the view
        // unchanged.
        show(current.getId());

        // Habilitamos el botón Atrás sólo si hay panel anterior.
        if (current.getPreviousPanelDescriptor() != null) {
            setEnabledBackButton(true);
        } else {
            setEnabledBackButton(false);
        }

        // Si no hay panel siguiente, el botón Siguiente pasa a ser Finalizar.
        if (current.getNextPanelDescriptor() != null) {
            // On the last panel the Next button only changes its label and icon. It still sends
            // NEXT_BUTTON_ACTION_COMMAND, and the controller turns that into FINISH because the
            // next panel is null.
            setFinishedButton(false);
        } else {
            setFinishedButton(true);
        }
        // CardLayout asks for the largest preferred size among its cards, so the dialog fits the
        // biggest panel.
        pack();
    }

    /**
     * Registra un panel identificado por su nombre en el panel de tarjetas del
     * asistente.
     * 
     * @param id Identificador del panel del asistente.
     * @param panel Panel a registrar en el asistente.
     */
    public void registerPanel(String id, JPanel panel) {
        cardPanel.add(panel, id);
    }

    /**
     * Muestra un panel identificado por su nombre.
     *
     * @param panelId Identificador del panel a mostrar.
     */
    public void show(String panelId) {
        cardLayout.show(cardPanel, panelId);
        // The cast holds for JDialog's default content pane, which is a JPanel, but fails if
        // another content pane is installed.
        repaint();
        ((JPanel) getContentPane()).updateUI();
    }

    /**
     * Habilita o deshabilita el botón de Next (o Finish).
     *
     * @param enabled Indicador de activación.
     */
    public void setEnabledNextButton(boolean enabled) {
        nextButton.setEnabled(enabled);
    }

    /**
     * Indica si el botón de Next debe mostrarse como botón de Finish.
     *
     * @param finished Indicador de botón de Finish.
     */
    public void setFinishedButton(boolean finished) {
        // Only the label and icon are swapped. The action command stays the same.
        if (finished) {
            nextButton.setIcon(getFinishIcon());
            nextButton.setText(getFinishText());
        } else {
            nextButton.setIcon(getNextIcon());
            nextButton.setText(getNextText());
        }
    }

    /**
     * Habilita o deshabilita el botón de Back.
     *
     * @param enabled Indicador de activación.
     */
    public void setEnabledBackButton(boolean enabled) {
        backButton.setEnabled(enabled);
    }

    /**
     * Observador de cambios en el asistente. Si detecta que se ha cambiado
     * el panel activo mostramos uno u otros botones.
     *
     * @param evt Evento.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // El evento soportado es el de nuevo panel.
        if (evt.getPropertyName().equals("current")) {
            // Obtenemos el nuevo panel.
            WizardPanelDescriptor current = (WizardPanelDescriptor) evt.getNewValue();

            // Mostramos el nuevo panel.
            show(current.getId());

            // Si podemos ir hacia atrás, habilitamos botón Back.
            if (current.getPreviousPanelDescriptor() != null) {
                // This must match the button rules in initComponents, since both decide the
                // buttons from the same links.
                setEnabledBackButton(true);
            } else {
                setEnabledBackButton(false);
            }

            // Si podemos ir hacia adelante, habilitamos botón Next, sino
            // podemos estar en el último panel y se convierte en Finish.
            if (current.getNextPanelDescriptor() != null) {
                setFinishedButton(false);
            } else {
                setFinishedButton(true);
            }
        }
        // The dialog repaints for every property change, not only "current".
        repaint();
    }

    public String getBackText() {
        return backText;
    }

    public void setBackText(String backText) {
        this.backText = backText;
    }

    public String getNextText() {
        return nextText;
    }

    public void setNextText(String nextText) {
        this.nextText = nextText;
    }

    public String getFinishText() {
        return finishText;
    }

    public void setFinishText(String finishText) {
        this.finishText = finishText;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public Icon getBackIcon() {
        return backIcon;
    }

    public void setBackIcon(Icon backIcon) {
        this.backIcon = backIcon;
    }

    public Icon getNextIcon() {
        return nextIcon;
    }

    public void setNextIcon(Icon nextIcon) {
        this.nextIcon = nextIcon;
    }

    public Icon getFinishIcon() {
        return finishIcon;
    }

    public void setFinishIcon(Icon finishIcon) {
        this.finishIcon = finishIcon;
    }

    public Icon getCancelIcon() {
        return cancelIcon;
    }

    public void setCancelIcon(Icon cancelIcon) {
        this.cancelIcon = cancelIcon;
    }

    public Icon getLogoIcon() {
        return logoIcon;
    }

    public void setLogoIcon(Icon logoIcon) {
        this.logoIcon = logoIcon;
    }

    public WizardController getController() {
        return controller;
    }

    public void setController(WizardController controller) {
        this.controller = controller;
    }

    public WizardModel getModel() {
        return model;
    }

    public void setModel(WizardModel model) {
        this.model = model;
    }
}
