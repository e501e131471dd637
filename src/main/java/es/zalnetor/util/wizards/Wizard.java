package es.zalnetor.util.wizards;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Componente que representa un asistente al uso, fácilmente configurable
 * y gestionable. Debe contener al menos un panel especial (WizardPanelDescriptor)
 * que es registrado en el asistente desde el que se van recorriendo uno a uno
 * los paneles asociados al mismo (hacia adelante o hacia atrás). El último
 * acción soportada es la de cerrar el asistente.
 * 
 * @see es.zalnetor.util.wizards.WizardPanelDescriptor
 */
public class Wizard {

    // Controles básicos.
    private WizardDialog dialog;
    private WizardModel model;
    private WizardController controller;

    // Registro de paneles para recorrer.
    private TreeMap<String, WizardPanelDescriptor> wizards = new TreeMap<String, WizardPanelDescriptor>();

    /**
     * Constructor estándar que recibe el padre y un indicador de modalidad.
     *
     * @param owner Padre del asistente.
     * @param modal Indicador de modalidad del asistente.
     */
    public Wizard(JFrame owner, boolean modal) {
        // Creamos el cuadro de diálogo sobre el frame padre indicado.
        dialog = new WizardDialog(owner, modal);

        // Obtenemos el LOCALE y su correspondiente recurso de mensajes.
        Locale locale = Locale.getDefault();
        // ResourceBundle.getBundle fails with MissingResourceException when no MessagesBundle
        // exists for the default locale or its fallbacks. Each getString below fails the same way
        // if its key is missing, so "back", "next", "cancel", "finish" and "title" must all be
        // present.
        ResourceBundle messages = ResourceBundle.getBundle("es.zalnetor.util.wizards.MessagesBundle", locale);
        // Inicializamos el contenido del cuadro de diálogo.
        dialog.setBackText(messages.getString("back"));
        dialog.setNextText(messages.getString("next"));
        dialog.setCancelText(messages.getString("cancel"));
        dialog.setFinishText(messages.getString("finish"));
        dialog.setTitle(messages.getString("title"));

        // Obtenemos e inicializamos los iconos de los botones.
        dialog.setBackIcon(new ImageIcon(this.getClass().getResource("/es/zalnetor/util/wizards/back.png")));
        // getResource returns null for a missing image, and new ImageIcon(null URL) throws. The
        // constructor therefore needs all five images on the classpath.
        dialog.setNextIcon(new ImageIcon(this.getClass().getResource("/es/zalnetor/util/wizards/next.png")));
        dialog.setCancelIcon(new ImageIcon(this.getClass().getResource("/es/zalnetor/util/wizards/cancel.png")));
        dialog.setFinishIcon(new ImageIcon(this.getClass().getResource("/es/zalnetor/util/wizards/finish.png")));
        dialog.setLogoIcon(new ImageIcon(this.getClass().getResource("/es/zalnetor/util/wizards/logowizard.png")));

        // Creamos el controlador y el contenido del asistente.
        controller = new WizardController();
        model = new WizardModel();
        // The controller must reach the dialog before setVisible(true). Otherwise initComponents
        // wires a null listener to the buttons, which Swing ignores, and the buttons do nothing.
        dialog.setController(controller);
        dialog.setModel(model);
        model.addPropertyChangeListener(dialog);
        controller.setModel(model);
    }

    /**
     * Registra un panel en el asistente.
     *
     * @param id Identificador del panel.
     * @param panel Panel a registrar en el asistente.
     */
    public void registerWizard(String id, JPanel panel) {
        WizardPanelDescriptor desc = new WizardPanelDescriptor();
        desc.setComponentPanel(panel);
        desc.setId(id);

        // Registramos el descriptor en la lista de paneles y en el control
        // de visualización de paneles.
        wizards.put(id, desc);
        // The map keeps only the last descriptor per id. The model is still given every descriptor
        // registered, including earlier ones with the same id.
        model.registerWizard(desc);
    }

    /**
     * Establece el panel que está actualmente activo en la vista.
     *
     * @param id Identificador del panel a activar.
     */
    public void setCurrentWizard(String id) {
        // An id that was never registered yields null, and that null is handed to the model as is.
        model.setCurrent(wizards.get(id));
    }

    /**
     * Establece si el componente debe ser visible o no y, por tanto,
     * inicializado completamente.
     *
     * @param visible Indicador de visibilidad.
     */
    public void setVisible(boolean visible) {
        // initComponents reads the current panel from the model, so setCurrentWizard must be
        // called before showing. Each show rebuilds the buttons from the texts and icons stored at
        // that moment.
        if (visible) {
            dialog.initComponents();
            dialog.setVisible(true);
        } else {
            dialog.setVisible(false);
            // After dispose, a later setVisible(true) runs initComponents again and builds a new
            // card panel and buttons.
            dialog.dispose();
        }
    }

    /**
     * Establece el título de la ventana de asistente.
     *
     * @param title Título de la ventana.
     */
    public void setTitle(String title) {
        // This goes straight to the dialog window, so it takes effect immediately, unlike the
        // button texts and icons.
        dialog.setTitle(title);
    }

    /**
     * Indica si el diálogo debería ser o no modal.
     *
     * @param modal Indicador de modalidad.
     */
    public void setModal(boolean modal) {
        // A modality change on an already visible dialog may only apply once it is hidden and
        // shown again.
        dialog.setModal(modal);
    }

    /**
     * Establece la cadena de texto que debe aparecer en el botón
     * de previo.
     *
     * @param backText Texto para el botón de previo.
     */
    public void setBackText(String backText) {
        // This text is only stored. The shown Back button picks it up when setVisible(true) next
        // builds the dialog.
        dialog.setBackText(backText);
    }

    /**
     * Establece la cadena de texto que debe aparecer en el botón
     * de siguiente.
     *
     * @param nextText Texto para el botón de siguiente.
     */
    public void setNextText(String nextText) {
        // The Next and Finish texts are also reapplied whenever the current panel changes, since
        // that relabels the Next button.
        dialog.setNextText(nextText);
    }

    /**
     * Establece la cadena de texto que debe aparecer en el botón
     * de finalizar.
     *
     * @param finishText Texto para el botón de finalizar.
     */
    public void setFinishText(String finishText) {
        dialog.setFinishText(finishText);
    }

    /**
     * Establece la cadena de texto que debe aparecer en el botón
     * de cancelar.
     *
     * @param cancelText Texto para el botón de cancelar.
     */
    public void setCancelText(String cancelText) {
        dialog.setCancelText(cancelText);
    }

    /** 
     * Establece el icono asociado al botón de atrás.
     *
     * @param backIcon Icono del botón de atrás.
     */
    public void setBackIcon(Icon backIcon) {
        dialog.setBackIcon(backIcon);
    }

    /**
     * Establece el icono asociado al botón de siguiente.
     *
     * @param nextIcon Icono del botón de siguiente.
     */
    public void setNextIcon(Icon nextIcon) {
        dialog.setNextIcon(nextIcon);
    }

    /**
     * Establece el icono asociado al botón de final.
     *
     * @param finishIcon Icono del botón de final.
     */
    public void setFinishIcon(Icon finishIcon) {
        dialog.setFinishIcon(finishIcon);
    }

    /**
     * Establece el icono asociado al botón de cancelar.
     *
     * @param cancelIcon Icono del botón de cancelar.
     */
    public void setCancelIcon(Icon cancelIcon) {
        dialog.setCancelIcon(cancelIcon);
    }

    /**
     * Establece el icono del logo de ventana.
     *
     * @param logoIcon Icono del logo de ventana.
     */
    public void setLogoIcon(Icon logoIcon) {
        dialog.setLogoIcon(logoIcon);
    }

    /**
     * Registra lógica remota que debe ser ejecutada en función de cambios
     * en el asistente.
     *
     * @param l Observador de acciones en el asistente.
     */
    public void addWizardActionListener(WizardActionListener l) {
        // Listeners run before the model moves to the new panel, so during BACK and NEXT the model
        // still holds the old panel.
        controller.addWizardActionListener(l);
    }

    /**
     * Elimina un observador de acciones en el asistente.
     *
     * @param l Observador de acciones en el asistente.
     */
    public void removeWizardActionListener(WizardActionListener l) {
        controller.removeWizardActionListener(l);
    }
}
