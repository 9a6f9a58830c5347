// Stand-in for the ksoap2-android library (org.ksoap2.serialization.PropertyInfo), written for
// this project: one named value of a SoapObject.
package org.ksoap2.serialization;

public class PropertyInfo {

    String name;
    Object value;
    // Kept as given; the request carries every value as text, without type attributes.
    Object type;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
