package es.zalnetor.util.wizards;

import java.util.EventListener;

/**
 * Interfaz que tiene que ser implementada en aquellas instancias que necesiten
 * observar el comportamiento de las acciones en el asistente. Normalmente, esta
 * interfaz estará implementada en el código remoto de los formularios.
 */
public interface WizardActionListener extends EventListener {

    /**
     * Ejecuta y observa el evento realizado sobre el formulario de asistente.
     * Se pueden recibir los tipos de acción BACK, NEXT, FINISH y CANCEL.
     *
     * @param e Evento generado por el asistente.
     * @see es.zalnetor.util.wizards.WizardActionEvent
     */
    public void wizardActionPerformed(WizardActionEvent e);
}
