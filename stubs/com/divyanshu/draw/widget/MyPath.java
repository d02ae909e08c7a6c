// Stand-in for the drawing widget library (com.divyanshu.draw), written from this app's callers:
// a Path that remembers its moves so that data/MyPathSerializer and MyPathDeserializer can write it
// as JSON and read it back, and so that it survives Java serialization (Parcel.writeMap).
package com.divyanshu.draw.widget;

import android.graphics.Path;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// Only "actions" goes to JSON, not the getters that Path itself has (fillType, empty, convex ...).
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.NONE,
        isGetterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
public class MyPath extends Path implements Serializable {

    private List<Action> actions = new ArrayList<>();

    @JsonProperty("actions")
    public List<Action> getActions() {
        return actions;
    }

    /** Rebuilds the path from the actions read back. */
    @JsonProperty("actions")
    public void setActions(List<Action> actions) {
        reset();
        for (Action action : actions) {
            action.perform(this);
        }
    }

    @Override
    public void reset() {
        actions = new ArrayList<>();
        super.reset();
    }

    @Override
    public void moveTo(float x, float y) {
        actions.add(new Action(Action.MOVE, x, y));
        super.moveTo(x, y);
    }

    @Override
    public void lineTo(float x, float y) {
        actions.add(new Action(Action.LINE, x, y));
        super.lineTo(x, y);
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        actions.add(new Action(Action.QUAD, x1, y1, x2, y2));
        super.quadTo(x1, y1, x2, y2);
    }

    // Path's own state is not serialized: replay the actions read back.
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        setActions(actions);
    }

    /** One step of the path: its type and its points (x, y, and for a quad x2, y2). */
    public static class Action implements Serializable {
        static final String MOVE = "M";
        static final String LINE = "L";
        static final String QUAD = "Q";

        public String type;
        public float[] points;

        public Action() {
        }

        Action(String type, float... points) {
            this.type = type;
            this.points = points;
        }

        void perform(Path path) {
            switch (type) {
                case MOVE: path.moveTo(points[0], points[1]); break;
                case LINE: path.lineTo(points[0], points[1]); break;
                case QUAD: path.quadTo(points[0], points[1], points[2], points[3]); break;
            }
        }
    }
}
