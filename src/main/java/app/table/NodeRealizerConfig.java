package app.table;

/** A named node realizer configuration: one slot per plug-in type, empty where none was given. */
class NodeRealizerConfig {
    final String name;
    U keyA;
    fH keyB;
    jA keyC;
    c7 observableEditor;
    eX keyE;
    iJ keyF;
    fc keyG;
    h keyH;
    gn keyI;
    cK keyJ;
    eY keyK;
    b.k.a.H helper;
    aJ keyL;
    i2 keyM;
    id keyN;
    bl keyO;
    A options;

    NodeRealizerConfig(String name) {
        this.name = name;
    }
}
