package es.zalnetor.util.wizards;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Modelo del asistente. Encadena los descriptores de panel en el orden en que
 * se registran y guarda el panel activo, avisando a sus observadores cada vez
 * que éste cambia con un evento de propiedad <i>current</i>.
 * 
 * @see es.zalnetor.util.wizards.WizardPanelDescriptor
 */
public class WizardModel {

    // Panel activo y último panel registrado en la cadena.
    private WizardPanelDescriptor current;
    private WizardPanelDescriptor last;

    // Observadores de los cambios del panel activo.
    private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    /**
     * Registra un panel al final de la cadena: el último registrado pasa a ser
     * su anterior y él pasa a ser el siguiente de aquél.
     *
     * @param desc Descriptor del panel a registrar.
     */
    public void registerWizard(WizardPanelDescriptor desc) {
        if (last != null) {
            last.setNextPanelDescriptor(desc);
            desc.setPreviousPanelDescriptor(last);
        }
        last = desc;
    }

    /**
     * Devuelve el descriptor del panel activo.
     *
     * @return Descriptor del panel activo.
     */
    public WizardPanelDescriptor getCurrent() {
        return current;
    }

    /**
     * Establece el panel activo y avisa a los observadores con el evento
     * <i>current</i>. El primero sólo se guarda: la vista aún no está montada.
     *
     * @param current Descriptor del nuevo panel activo.
     */
    public void setCurrent(WizardPanelDescriptor current) {
        WizardPanelDescriptor old = this.current;
        this.current = current;
        if (old != null) {
            changeSupport.firePropertyChange("current", old, current);
        }
    }

    /**
     * Añade un observador de los cambios del panel activo.
     *
     * @param l Observador de cambios.
     */
    public void addPropertyChangeListener(PropertyChangeListener l) {
        changeSupport.addPropertyChangeListener(l);
    }
}
