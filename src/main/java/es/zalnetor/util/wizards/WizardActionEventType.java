package es.zalnetor.util.wizards;

/**
 * Tipo de evento ejecutado sobre el asistente.
 */
public enum WizardActionEventType {

    /** 
     * Evento por ir hacia atrás.
     */
    BACK,

    /**
     * Evento por ir hacia adelante.
     */
    NEXT,

    /**
     * Evento por finalizar el asistente.
     */
    FINISH,

    /**
     * Evento por cancelar la navegación del asistente.
     */
    CANCEL
}
