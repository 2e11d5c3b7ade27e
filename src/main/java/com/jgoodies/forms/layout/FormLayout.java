/*
 * A grid layout manager. Column and row specs are parsed into Spec records, and constraints are
 * copied per component in the order they were added. Every layout pass recomputes everything.
 * Track sizes come from constants, then from single-cell components, then from spanning
 * components, and then column groups are equalized. layoutContainer turns the sizes into track
 * origins, shares any free space among growing tracks, and places each component in its cell
 * according to the cell's or track's alignment. Nothing is cached between calls.
 */
package com.jgoodies.forms.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lays out components in a grid of columns and rows read from spec strings.
 * A spec is a comma-separated list of <code>[align:]size[:grow]</code>, where
 * size is <code>pref</code>, <code>min</code>, <code>default</code> (preferred,
 * shrinking to minimum when space is short) or a constant in <code>px</code>
 * or <code>dlu</code>; a spec may also be an alias of {@link SpecAliases}.
 * Growing columns and rows share the free space equally.
 */
public final class FormLayout implements LayoutManager2 {

    /**
     * FILL to END equal the indices in H_ALIGN and V_ALIGN, so indexOf yields the code directly,
     * and DEFAULT equals indexOf's -1 for a missing name.
     */
    static final int DEFAULT = -1, FILL = 0, START = 1, CENTER = 2, END = 3;

    private static final List<String> H_ALIGN = List.of("fill", "left", "center", "right");
    private static final List<String> V_ALIGN = List.of("fill", "top", "center", "bottom");
    /**
     * Group 2 is the size keyword or the whole constant, group 3 the digits, group 4 the unit and
     * group 5 the grow suffix.
     */
    private static final String SIZE = "(pref|min|default|(\\d+)(px|dlu))(:grow)?";
    private static final Pattern COLUMN = Pattern.compile("(?:(" + String.join("|", H_ALIGN) + "):)?" + SIZE);
    private static final Pattern ROW = Pattern.compile("(?:(" + String.join("|", V_ALIGN) + "):)?" + SIZE);

    /**
     * size is null for constants; units and dlu are only read for constants.
     */
    private record Spec(int align, String size, int units, boolean dlu, boolean grow) {}

    private final List<Spec> columns = new ArrayList<>();
    private final List<Spec> rows = new ArrayList<>();
    /**
     * Insertion order decides the order in which spanning components widen tracks.
     */
    private final Map<Component, CellConstraints> constraints = new LinkedHashMap<>();
    /**
     * 1-based column indices, stored as given.
     */
    private int[][] columnGroups = {};

    /** Creates a layout without columns and rows; both are appended later. */
    public FormLayout() {
    }

    /** Creates a layout with the given columns and no rows yet. */
    public FormLayout(String columnSpecs) {
        appendColumn(columnSpecs);
    }

    public FormLayout(String columnSpecs, String rowSpecs) {
        appendColumn(columnSpecs);
        appendRow(rowSpecs);
    }

    public void appendColumn(String specs) {
        parse(specs, true, columns);
    }

    public void appendRow(String specs) {
        parse(specs, false, rows);
    }

    public int getColumnCount() {
        return columns.size();
    }

    public int getRowCount() {
        return rows.size();
    }

    /**
     * Sets groups of columns (1-based) whose members all get the width
     * of the widest member.
     */
    public void setColumnGroups(int[][] groups) {
        columnGroups = groups;
    }

    private static void parse(String specs, boolean horizontal, List<Spec> target) {
        for (String token : specs.split(",")) {
            // An alias resolves to one spec that is matched whole; its value is not split at
            // commas and is not looked up as an alias again.
            String alias = SpecAliases.root().get(token.trim());
            String spec = alias != null ? alias : token.trim();
            Matcher m = (horizontal ? COLUMN : ROW).matcher(spec);
            if (!m.matches()) {
                throw new IllegalArgumentException("Unreadable " + (horizontal ? "column" : "row") + " spec: '" + spec + "'");
            }
            // Without an alignment prefix, columns fill and rows center.
            int align = m.group(1) != null
                    ? (horizontal ? H_ALIGN : V_ALIGN).indexOf(m.group(1))
                    : horizontal ? FILL : CENTER;
            // Group 3 matches only for a constant; for example, "right:7dlu:grow" gives align 3,
            // size null, units 7, dlu true and grow true.
            boolean constant = m.group(3) != null;
            target.add(new Spec(align, constant ? null : m.group(2),
                    constant ? Integer.parseInt(m.group(3)) : 0,
                    "dlu".equals(m.group(4)), m.group(5) != null));
        }
    }

    /** Reads a cell alignment: <code>default</code> or one of the axis' alignments. */
    static int alignment(String name, boolean horizontal) {
        int align = (horizontal ? H_ALIGN : V_ALIGN).indexOf(name);
        // "default" passes with -1, which is DEFAULT; any other unknown name throws.
        if (align < 0 && !name.equals("default")) {
            throw new IllegalArgumentException("Unreadable alignment: '" + name + "'");
        }
        return align;
    }

    // Sizes *****************************************************************

    private static int measure(Component c, String size, boolean horizontal, boolean preferred) {
        // "min" always measures the minimum size and "pref" always the preferred size; "default"
        // uses the minimum only in the minimum pass.
        Dimension d = size.equals("min") || size.equals("default") && !preferred
                ? c.getMinimumSize()
                : c.getPreferredSize();
        return horizontal ? d.width : d.height;
    }

    /**
     * Computes the column widths or row heights from the preferred
     * or minimum component sizes.
     */
    private int[] sizes(Container parent, boolean horizontal, boolean preferred) {
        List<Spec> specs = horizontal ? columns : rows;
        int[] sizes = new int[specs.size()];
        for (int i = 0; i < sizes.length; i++) {
            Spec spec = specs.get(i);
            // Constant tracks get their pixels from the parent's font; every other track starts at
            // 0 and grows from its components.
            if (spec.size == null) {
                sizes[i] = !spec.dlu ? spec.units
                        : horizontal ? DialogUnits.horizontalToPixels(spec.units, parent) : DialogUnits.verticalToPixels(spec.units, parent);
            }
        }
        for (Map.Entry<Component, CellConstraints> entry : constraints.entrySet()) {
            CellConstraints cc = entry.getValue();
            int i = (horizontal ? cc.gridX : cc.gridY) - 1;
            String size = specs.get(i).size;
            // Only components confined to one track in this direction count here, and never for
            // constant tracks.
            if ((horizontal ? cc.gridWidth : cc.gridHeight) == 1 && size != null) {
                sizes[i] = Math.max(sizes[i], measure(entry.getKey(), size, horizontal, preferred));
            }
        }
        // A spanning component widens the last growing spanned column, else the last spanned.
        for (Map.Entry<Component, CellConstraints> entry : constraints.entrySet()) {
            CellConstraints cc = entry.getValue();
            int first = (horizontal ? cc.gridX : cc.gridY) - 1;
            int last = first + (horizontal ? cc.gridWidth : cc.gridHeight) - 1;
            if (last == first) {
                continue;
            }
            int covered = 0;
            // target ends as the last growing track in the span, or the last track when none
            // grows.
            int target = last;
            for (int i = first; i <= last; i++) {
                covered += sizes[i];
                if (specs.get(i).grow) {
                    target = i;
                }
            }
            // Spanning components measure as "default", preferred or minimum by pass; for example,
            // a 100-pixel component over tracks of 50 and 30 adds 20 to the target track, even
            // when that track is a constant.
            int missing = measure(entry.getKey(), "default", horizontal, preferred) - covered;
            if (missing > 0) {
                sizes[target] += missing;
            }
        }
        // Groups are applied last, so a group member widened by a span widens the whole group.
        if (horizontal) {
            for (int[] group : columnGroups) {
                int max = 0;
                for (int column : group) {
                    max = Math.max(max, sizes[column - 1]);
                }
                for (int column : group) {
                    sizes[column - 1] = max;
                }
            }
        }
        return sizes;
    }

    private static int sum(int[] sizes) {
        int sum = 0;
        for (int size : sizes) {
            sum += size;
        }
        return sum;
    }

    /**
     * Returns the origins of all columns or rows plus the end of the last;
     * growing ones share the space left over.
     */
    private int[] origins(Container parent, boolean horizontal) {
        Insets insets = parent.getInsets();
        // The space inside the insets; it may be negative for a parent smaller than its insets.
        int available = horizontal
                ? parent.getWidth() - insets.left - insets.right
                : parent.getHeight() - insets.top - insets.bottom;
        int[] sizes = sizes(parent, horizontal, true);
        // Falls back to minimum sizes only when the preferred sizes do not fit.
        if (sum(sizes) > available) {
            sizes = sizes(parent, horizontal, false);
        }
        List<Spec> specs = horizontal ? columns : rows;
        // Zero when even the minimum sizes overflow, so growing tracks then get nothing extra.
        int extra = Math.max(0, available - sum(sizes));
        int growing = (int) specs.stream().filter(Spec::grow).count();
        // One entry more than the tracks, so a span's end is origins[start + span] and its size is
        // the difference.
        int[] origins = new int[sizes.length + 1];
        origins[0] = horizontal ? insets.left : insets.top;
        for (int i = 0, seen = 0; i < sizes.length; i++) {
            if (specs.get(i).grow) {
                // Differences of rounded running shares always sum to extra; for example, 10
                // pixels over 3 growing tracks gives 3, 3 and 4. Only growing tracks reach the
                // division, so growing is never zero here.
                sizes[i] += extra * (seen + 1) / growing - extra * seen / growing;
                seen++;
            }
            origins[i + 1] = origins[i] + sizes[i];
        }
        return origins;
    }

    // LayoutManager2 ********************************************************

    @Override
    public void addLayoutComponent(Component comp, Object cellConstraints) {
        // The constraints must be a CellConstraints; storing a copy keeps later changes to the
        // caller's object out of the layout.
        constraints.put(comp, ((CellConstraints) cellConstraints).copy());
    }

    /**
     * Components added with a name only are not recorded and are never laid out.
     */
    @Override
    public void addLayoutComponent(String name, Component comp) {
    }

    @Override
    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        return layoutSize(parent, true);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return layoutSize(parent, false);
    }

    /**
     * Both directions are recomputed on every call.
     */
    private Dimension layoutSize(Container parent, boolean preferred) {
        Insets insets = parent.getInsets();
        return new Dimension(
                sum(sizes(parent, true, preferred)) + insets.left + insets.right,
                sum(sizes(parent, false, preferred)) + insets.top + insets.bottom);
    }

    @Override
    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public float getLayoutAlignmentX(Container target) {
        return Component.CENTER_ALIGNMENT;
    }

    @Override
    public float getLayoutAlignmentY(Container target) {
        return Component.CENTER_ALIGNMENT;
    }

    @Override
    public void invalidateLayout(Container target) {
    }

    @Override
    public void layoutContainer(Container parent) {
        int[] x = origins(parent, true);
        int[] y = origins(parent, false);
        for (Map.Entry<Component, CellConstraints> entry : constraints.entrySet()) {
            Component c = entry.getKey();
            CellConstraints cc = entry.getValue();
            Dimension pref = c.getPreferredSize();
            // DEFAULT falls back to the alignment of the component's first column or row.
            int hAlign = cc.hAlign != DEFAULT ? cc.hAlign : columns.get(cc.gridX - 1).align;
            int vAlign = cc.vAlign != DEFAULT ? cc.vAlign : rows.get(cc.gridY - 1).align;
            int cellWidth = x[cc.gridX - 1 + cc.gridWidth] - x[cc.gridX - 1];
            int cellHeight = y[cc.gridY - 1 + cc.gridHeight] - y[cc.gridY - 1];
            // Fill stretches to the cell; other alignments use the preferred size, capped at the
            // cell's size.
            int width = hAlign == FILL ? cellWidth : Math.min(pref.width, cellWidth);
            int height = vAlign == FILL ? cellHeight : Math.min(pref.height, cellHeight);
            c.setBounds(
                    x[cc.gridX - 1] + offset(hAlign, cellWidth - width),
                    y[cc.gridY - 1] + offset(vAlign, cellHeight - height),
                    width, height);
        }
    }

    private static int offset(int align, int free) {
        // FILL and START both start at the cell's origin; CENTER with 9 free pixels offsets by 4.
        return align == CENTER ? free / 2 : align == END ? free : 0;
    }

}
