// Stand-in for the ksoap2-android library (org.ksoap2.serialization.SoapObject), written for this
// project: an element (namespace, name) with its properties in order.
package org.ksoap2.serialization;

import java.util.ArrayList;

public class SoapObject {

    final String namespace;
    final String name;
    final ArrayList<PropertyInfo> properties = new ArrayList<PropertyInfo>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(PropertyInfo propertyInfo) {
        properties.add(propertyInfo);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (PropertyInfo p : properties) {
            sb.append(p.name).append('=').append(p.value).append("; ");
        }
        return sb.append('}').toString();
    }
}
