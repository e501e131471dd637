package es.zalnetor.util.wizards;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.EventListenerList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Controlador de eventos del asistente. Se encarga de llamar a los WizardActionListener
 * registrados oportunamente y modificar el modelo del asistente en función de la
 * acción ejecutada por el usuario.
 * 
 * @see es.zalnetor.util.wizards.WizardModel
 * @see es.zalnetor.util.wizards.WizardActionListener
 */
public class WizardController implements ActionListener {

    /**
     * This must be set before any button press, because Back and Next read the current panel from
     * it.
     */
    private WizardModel model;

    private Log log = LogFactory.getLog(WizardController.class);

    /**
     * EventListenerList ignores null listeners and does not filter duplicates. A listener added
     * twice is notified twice and needs two removals.
     */
    private EventListenerList listenerList = new EventListenerList();

    /**
     * Controla las acciones sobre los botones del asistente.
     */
    public void actionPerformed(ActionEvent evt) {
        // Según el comando de acción hacemos una u otra cosa.
        if (evt.getActionCommand().equals(WizardDialog.CANCEL_BUTTON_ACTION_COMMAND)) {
            // Cancel only notifies listeners with no panels attached. Neither the model nor the
            // dialog is changed, so closing is left to a listener. Unknown commands are ignored.
            cancelButtonPressed();
        } else if (evt.getActionCommand().equals(WizardDialog.BACK_BUTTON_ACTION_COMMAND)) {
            backButtonPressed();
        } else if (evt.getActionCommand().equals(WizardDialog.NEXT_BUTTON_ACTION_COMMAND)) {
            nextButtonPressed();
        }
    }

    /**
     * Controla la acción ejecutada al pulsar el botón de Atrás. La acción consiste
     * en salir del panel actual y volver al anterior y además registrar un evento
     * BACK.
     */
    private void backButtonPressed() {
        // Obtenemos el descriptor del panel actual.
        WizardPanelDescriptor desc = model.getCurrent();
        // This assumes a previous panel exists, which the dialog ensures by disabling Back on the
        // first panel. If a listener throws, the model does not move back.
        WizardActionEvent event = new WizardActionEvent(this, desc.getId(), desc.getComponentPanel(),
                desc.getPreviousPanelDescriptor().getId(), desc.getPreviousPanelDescriptor().getComponentPanel(), WizardActionEventType.BACK);
        // Evento para salir del panel actual.
        fireWizardActionEvent(event);
        // Volvemos al panel anterior.
        model.setCurrent(desc.getPreviousPanelDescriptor());
    }

    /**
     * Controla la acción ejecutada al pulsar el botón de Cancelar. La acción consiste
     * en generar un evento CANCEL.
     */
    private void cancelButtonPressed() {
        // Evento de CANCELAR, indicamos el tipo sin paneles.
        WizardActionEvent event = new WizardActionEvent(this, null, null, WizardActionEventType.CANCEL);
        // Evento para salir del panel actual.
        fireWizardActionEvent(event);
    }

    /**
     * Controla la acción ejecutada al pulsar el botón de Siguiente. La acción consiste
     * en salir del panel actual e ir al siguiente, registrando un evento NEXT y en caso
     * de no haber siguiente ir finalizando el asistente, registrando un evento FINISH.
     */
    private void nextButtonPressed() {
        // Obtenemos el descriptor del panel actual.
        WizardPanelDescriptor desc = model.getCurrent();
        // Si existe siguiente panel podemos avanzar.
        if (desc.getNextPanelDescriptor() != null) {
            // As with Back, listeners run first. An exception from one of them stops the remaining
            // listeners and the move.
            WizardActionEvent event = new WizardActionEvent(this, desc.getId(), desc.getComponentPanel(),
                    desc.getNextPanelDescriptor().getId(), desc.getNextPanelDescriptor().getComponentPanel(), WizardActionEventType.NEXT);
            // Evento para salir del panel actual.
            fireWizardActionEvent(event);
            // Avanzamos al siguiente panel.
            model.setCurrent(desc.getNextPanelDescriptor());
        } // El siguiente de nulo indica que debemos finalizar el asistente.
        else {
            // Evento para salir del panel actual.
            WizardActionEvent event = new WizardActionEvent(this, desc.getComponentPanel(), null, WizardActionEventType.FINISH);
            // FINISH leaves the model and the dialog as they are, so a listener must hide the
            // wizard.
            fireWizardActionEvent(event);
        }
    }

    /**
     * Devuelve el modelo del asistente. Un juego de datos con la información de
     * los puntos de entrada y otros datos.
     * 
     * @see es.zalnetor.util.wizards.WizardModel
     */
    public WizardModel getModel() {
        return model;
    }

    /**
     * Establece el modelo con que trabaja el asistente.
     *
     * @param model Modelo a utilizar por el asistente.
     * @see es.zalnetor.util.wizards.WizardModel
     */
    public void setModel(WizardModel model) {
        this.model = model;
    }

    /**
     * Añade un oyente de eventos al asistente. Los eventos soportados son:
     * <ul>
     * <li> <strong>NEXT</strong>: evento que indica que el usuario ha pulsado el
     * botón de siguiente.</li>
     * <li> <strong>BACK</strong>: evento que indica que el usuario ha pulsado el
     * botón de atrás.</li>
     * <li> <strong>FINISH</strong>: evento que indica que el usuario ha finalizado
     * el asistente.</li>
     * <li> <strong>CANCEL</strong>: evento que indica que el usuario ha cancelado el
     * asistente.</li>
     * </ul>
     */
    public void addWizardActionListener(WizardActionListener l) {
        listenerList.add(WizardActionListener.class, l);
    }

    /**
     * Elimina un oyente de eventos del asistente.
     */
    public void removeWizardActionListener(WizardActionListener l) {
        listenerList.remove(WizardActionListener.class, l);
    }

    /**
     * Lanza un evento del asistente a los observadores del mismo. Utilizado en el
     * funcionamiento interno del mismo.
     */
    protected void fireWizardActionEvent(WizardActionEvent event) {
        // Guaramos una lista de los listeners.
        WizardActionListener[] listeners = listenerList.getListeners(WizardActionListener.class);
        // getListeners returns a new array. Adding or removing listeners during dispatch therefore
        // does not affect the current round.
        for (WizardActionListener listener : listeners) {
            listener.wizardActionPerformed(event);
        }
    }
}
