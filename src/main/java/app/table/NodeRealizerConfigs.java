/*
 * Keeps a registry of named node realizer configurations, each built from a map keyed by Class
 * objects. Callers get an empty map from createMap, fill it and register it under a name, and
 * createConfig copies each recognised entry into a fresh NodeRealizerConfig. setConfig points a
 * realizer at a registered config, while assignConfig gives it an unregistered one. Both then run
 * refreshNode to reconfigure and redraw it. getConfig reads single entries back by the same class
 * keys.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class NodeRealizerConfigs {
    
        /**
         * Named "DEFAULT" but never put into configs, so name lookups miss it unless a config with
         * that name is registered.
         */
        private final NodeRealizerConfig defaultConfig;
        Map configs;
        Set configNames;

        private NodeRealizerConfigs() {
                defaultConfig = new NodeRealizerConfig("DEFAULT");
                configs = new HashMap();
                // An unmodifiable view of the key set: it follows later register and unregister
                // calls, but callers cannot change it.
                configNames = Collections.unmodifiableSet(configs.keySet());
    }

    public Map createMap() {
        return new HashMap();
    }

    public void register(String name, Map map) {
        NodeRealizerConfig nodeRealizerConfig = createConfig(name, map);
        // Registering an existing name replaces its config; realizers already holding the old one
        // keep it until setConfig is called again.
        configs.put(name, nodeRealizerConfig);
    }

    public Object getConfig(String name, Class type) {
        NodeRealizerConfig nodeRealizerConfig = (NodeRealizerConfig)configs.get(name);
        // Unknown names give null, as does any type outside the recognised class keys.
        if(nodeRealizerConfig==null)
            return null;
        if(type == U.class)
            return nodeRealizerConfig.keyA;
        if(type == fH.class)
            return nodeRealizerConfig.keyB;
        if(type == jA.class)
            return nodeRealizerConfig.keyC;
        if(type == c7.class)
            return nodeRealizerConfig.observableEditor;
        if(type == eX.class)
            return nodeRealizerConfig.keyE;
        if(type == iJ.class)
            return nodeRealizerConfig.keyF;
        if(type == fc.class)
            return nodeRealizerConfig.keyG;
        if(type == h.class)
            return nodeRealizerConfig.keyH;
        if(type == gn.class)
            return nodeRealizerConfig.keyI;
        if(type == cK.class)
            return nodeRealizerConfig.keyJ;
        if(type == eY.class)
            return nodeRealizerConfig.keyK;
        if(type == b.k.a.H.class)
            return nodeRealizerConfig.helper;
        if(type == aJ.class)
            return nodeRealizerConfig.keyL;
        if(type == i2.class)
            return nodeRealizerConfig.keyM;
        if(type == id.class)
            return nodeRealizerConfig.keyN;
        if(type == bl.class)
            return nodeRealizerConfig.keyO;
        else
            return type != A.class ? null : nodeRealizerConfig.options;
    }

    NodeRealizerConfig defaultConfig() {
        return defaultConfig;
    }

    NodeRealizerConfig getConfigOrFail(String name) {
        NodeRealizerConfig nodeRealizerConfig = (NodeRealizerConfig)configs.get(name);
        if(nodeRealizerConfig == null)
            throw new IllegalArgumentException(new StringBuffer().append("Given configuration for GenericNodeRealizer does not exist: \"").append(name).append("\"").toString());
        else
            return nodeRealizerConfig;
    }

    public void setConfig(NodeRealizer realizer, String name){
        NodeRealizerConfig nodeRealizerConfig = getConfigOrFail(name);
        // Compared by identity, so selecting the config a realizer already holds skips the
        // refresh.
        if(realizer.config != nodeRealizerConfig)
        {
            realizer.config = nodeRealizerConfig;
            refreshNode(realizer);
        }
    }

    public Set getConfigNames() {
        return configNames;
    }

    public void unregister(String name) {
        // Removes only the name; realizers still referencing that config keep using it.
        configs.remove(name);
    }

    static void refreshNode(NodeRealizer realizer) {
        // The entry under i2 is optional; when present it configures the realizer before
        // invalidation and view update.
        i2 keyM = realizer.config.keyM;
        if(keyM != null)
            keyM.configure(realizer);
        realizer.invalidate();
        realizer.updateView();
    }

    static void assignConfig(NodeRealizer realizer, String name, Map map) {
        // The config is not added to the registry, so it belongs to this realizer alone and has no
        // listed name.
        realizer.config = createConfig(name, map);
        refreshNode(realizer);
    }

    private static NodeRealizerConfig createConfig(String name, Map map) {
        NodeRealizerConfig nodeRealizerConfig = new NodeRealizerConfig(name);
        // Absent keys leave fields null, and a value of the wrong type under a key throws
        // ClassCastException. Entries are read at this moment, so later changes to the map do not
        // reach this config.
        nodeRealizerConfig.keyA = (U)map.get(U.class);
        nodeRealizerConfig.keyB = (fH)map.get(fH.class);
        nodeRealizerConfig.keyC = (jA)map.get(jA.class);
        nodeRealizerConfig.observableEditor = (c7)map.get(c7.class);
        nodeRealizerConfig.keyE = (eX)map.get(eX.class);
        nodeRealizerConfig.keyF = (iJ)map.get(iJ.class);
        nodeRealizerConfig.keyG = (fc)map.get(fc.class);
        nodeRealizerConfig.keyH = (h)map.get(h.class);
        nodeRealizerConfig.keyI = (gn)map.get(gn.class);
        nodeRealizerConfig.keyJ = (cK)map.get(cK.class);
        nodeRealizerConfig.keyK = (eY)map.get(eY.class);
        nodeRealizerConfig.helper = (b.k.a.H)map.get(b.k.a.H.class);
        nodeRealizerConfig.keyL = (aJ)map.get(aJ.class);
        nodeRealizerConfig.keyM = (i2)map.get(i2.class);
        nodeRealizerConfig.keyN = (id)map.get(id.class);
        nodeRealizerConfig.keyO = (bl)map.get(bl.class);
        nodeRealizerConfig.options = (A)map.get(A.class);
        return nodeRealizerConfig;
    }

        NodeRealizerConfigs(NodeRealizerConfigsAccess accessTag) {
            this();
    }

    private static final long key = KeyWord.createKey(-1958102106434670442L, 6520926459204051565L, null).mix(11907967984038L);

}
