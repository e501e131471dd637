package es.zalnetor.util.wizards;

import java.util.EventObject;

import javax.swing.JPanel;

/**
 * Evento del asistente que se está ejecutando sobre la intefaz. La
 * información del evento es la siguiente: el panel al que está yendo,
 * el panel desde el que va, el identificador del panel al que va, el
 * identificador del panel desde el que va y el tipo de evento del asistente.
 */
public class WizardActionEvent extends EventObject {

    // Tipo de evento del asistente.
    private WizardActionEventType eventType;

    // Información sobre el estado de los paneles.
    private JPanel panelToHide;
    private JPanel panelToShow;
    /**
     * The ids stay null when the short constructor is used. CANCEL events carry no panels or ids,
     * and FINISH events carry only the panel to hide.
     */
    private String panelIdToHide;
    private String panelIdToShow;

    /**
     * Constructor general por defecto, sin identificadores de paneles.
     * 
     * @param source Objeto origen del evento.
     * @param panelToHide Panel a ocultar.
     * @param panelToShow Panel a mostrar por el usuario.
     * @param eventType Tipo del evento a generar.
     */
    public WizardActionEvent(Object source, JPanel panelToHide, JPanel panelToShow, WizardActionEventType eventType) {
        // getPanelIdToHide and getPanelIdToShow return null for events built this way.
        super(source);
        this.panelToHide = panelToHide;
        this.panelToShow = panelToShow;
        this.eventType = eventType;
    }

    /**
     * Constructor general por defecto y extendido con los identificadores
     * de los paneles.
     *
     * @param source Objeto origen del evento.
     * @param panelIdToHide Identificador del panel a ocultar.
     * @param panelToHide Panel a ocultar.
     * @param panelIdToShow Identificador del panel a mostrar.
     * @param panelToShow Panel a mostrar por el usuario.
     * @param eventType Tipo del evento a generar.
     */
    public WizardActionEvent(Object source, String panelIdToHide, JPanel panelToHide, String panelIdToShow, JPanel panelToShow, WizardActionEventType eventType) {
        super(source);
        this.panelToHide = panelToHide;
        this.panelToShow = panelToShow;
        this.panelIdToHide = panelIdToHide;
        this.panelIdToShow = panelIdToShow;
        this.eventType = eventType;
    }

    /**
     * Devuelve el tipo de evento.
     *
     * @return Un tipo de evento.
     * @see es.zalnetor.util.wizards.WizardActionEventType
     */
    public WizardActionEventType getEventType() {
        return eventType;
    }

    /**
     * Establece el tipo de evento del asistente.
     *
     * @param eventType Un tipo de evento.
     * @see es.zalnetor.util.wizards.WizardActionEventType
     */
    public void setEventType(WizardActionEventType eventType) {
        // The same event instance is passed to every listener in turn, so a change made through a
        // setter is seen by later listeners. The controller navigates from its own descriptors,
        // not from the event, so such a change does not alter where the wizard goes.
        this.eventType = eventType;
    }

    public JPanel getPanelToHide() {
        return panelToHide;
    }

    public void setPanelToHide(JPanel panelToHide) {
        this.panelToHide = panelToHide;
    }

    public JPanel getPanelToShow() {
        return panelToShow;
    }

    public void setPanelToShow(JPanel panelToShow) {
        this.panelToShow = panelToShow;
    }

    public String getPanelIdToHide() {
        return panelIdToHide;
    }

    public void setPanelIdToHide(String panelIdToHide) {
        this.panelIdToHide = panelIdToHide;
    }

    public String getPanelIdToShow() {
        return panelIdToShow;
    }

    public void setPanelIdToShow(String panelIdToShow) {
        this.panelIdToShow = panelIdToShow;
    }
}
