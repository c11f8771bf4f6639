/*
 * Computes child widget sizes for a constraint layout by way of a graph of per-widget dimension
 * runs. buildGraph fills widgets with the horizontal and vertical runs of the root and of its
 * children, together with guideline runs, chain runs and helper leaves. It clears and applies
 * those runs, and then partitions the runs reachable from the container's runs into groups.
 * applyMatchConstraints and resolveFixedSizes decide how each child can be measured and pass every
 * measurement through applyMeasure, which reuses the single measure request and copies each result
 * into the widget. computeOffset then scans the groups for the largest extent in one orientation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class ConstraintSolver {
    /**
     * Its runs are the starting points for grouping in buildGraph, its children are the ones
     * resolveFixedSizes walks, and collectGroup never puts its runs in a group.
     */
    public WidgetContainer container;
    /**
     * Cleared at the end of buildGraph once the runs and groups have been rebuilt.
     */
    public boolean dirty;
    public boolean checked;
    /**
     * Source of the children and root runs that buildGraph puts into widgets.
     */
    public WidgetContainer root;
    /**
     * Run list that buildGraph rebuilds on every call, with the root's two runs first and chain
     * runs last.
     */
    public ArrayList widgets;
    public WidgetMeasurer measurer;
    /**
     * Single request object shared by every applyMeasure call, so a measurement is only valid
     * until the next call.
     */
    public MeasureRequest measure;
    /**
     * Groups made by traverseDependencies, horizontal ones first and then vertical ones, and read
     * back by computeOffset.
     */
    public ArrayList groups;

    // Measures every child whose size follows directly from its dimension behaviours.
    public final void applyMatchConstraints(WidgetContainer parent) {
        ArrayList arrayList = parent.children;
        // The parent's behaviours decide whether a percent size can be computed: index 0 is
        // horizontal and index 1 is vertical.
        SizeBehavior[] mListDimensionBehaviors = parent.dimensionBehaviors;
        for (LayoutNode child : (ArrayList<LayoutNode>) arrayList) {
            SizeBehavior[] constraintWidgetDimensionBehaviorArr = child.dimensionBehaviors;
            Anchor[] mListAnchors = child.anchors;
            Anchor mBottom = child.bottom;
            Anchor mTop = child.top;
            Anchor mRight = child.right;
            Anchor mLeft = child.left;
            // These locals may be rewritten below, for example from MATCH_CONSTRAINT to
            // WRAP_CONTENT, without changing the child's own array.
            SizeBehavior constraintWidgetDimensionBehavior = constraintWidgetDimensionBehaviorArr[0];
            SizeBehavior constraintWidgetDimensionBehavior2 = constraintWidgetDimensionBehaviorArr[1];
            // A child with visibility 8 is marked measured and skipped, so it is never passed to
            // the measurer.
            if (child.visibility == 8) {
                child.measured = true;
                continue;
            }
            float f = child.percentWidth;
            // A percent below 1.0 on a MATCH_CONSTRAINT side selects match mode 2, which the
            // percent branches below read; a percent of 0.5 with a parent width of 400 later gives
            // a width of 200.
            if (f < 1.0f && constraintWidgetDimensionBehavior == SizeBehavior.MATCH_CONSTRAINT) {
                child.matchWidthMode = 2;
            }

            float f2 = child.percentHeight;
            if (f2 < 1.0f && constraintWidgetDimensionBehavior2 == SizeBehavior.MATCH_CONSTRAINT) {
                child.matchHeightMode = 2;
            }

            // A positive ratio selects mode 3 on the single MATCH_CONSTRAINT side when the other
            // side is WRAP_CONTENT or FIXED; when both sides match constraints, only modes that
            // are still 0 change, so a percent mode 2 set above is kept.
            if (child.dimensionRatio > 0.0f) {
                SizeBehavior constraintWidgetDimensionBehavior5 = SizeBehavior.MATCH_CONSTRAINT;
                if (constraintWidgetDimensionBehavior == constraintWidgetDimensionBehavior5
                        && (constraintWidgetDimensionBehavior2 == SizeBehavior.WRAP_CONTENT
                        || constraintWidgetDimensionBehavior2 == SizeBehavior.FIXED)) {
                    child.matchWidthMode = 3;
                } else if (constraintWidgetDimensionBehavior2 == constraintWidgetDimensionBehavior5
                        && (constraintWidgetDimensionBehavior == SizeBehavior.WRAP_CONTENT
                        || constraintWidgetDimensionBehavior == SizeBehavior.FIXED)) {
                    child.matchHeightMode = 3;
                } else if (constraintWidgetDimensionBehavior == constraintWidgetDimensionBehavior5
                        && constraintWidgetDimensionBehavior2 == constraintWidgetDimensionBehavior5) {
                    if (child.matchWidthMode == 0) {
                        child.matchWidthMode = 3;
                    }
                    if (child.matchHeightMode == 0) {
                        child.matchHeightMode = 3;
                    }
                }
            }

            SizeBehavior constraintWidgetDimensionBehavior4 = SizeBehavior.MATCH_CONSTRAINT;
            // Mode 1 needs both horizontal targets; with either one missing, the width is handled
            // as WRAP_CONTENT in this pass only, while the child's array keeps MATCH_CONSTRAINT.
            if (constraintWidgetDimensionBehavior == constraintWidgetDimensionBehavior4
                    && child.matchWidthMode == 1
                    && (mLeft.target == null || mRight.target == null)) {
                constraintWidgetDimensionBehavior = SizeBehavior.WRAP_CONTENT;
            }

            if (constraintWidgetDimensionBehavior2 == constraintWidgetDimensionBehavior4
                    && child.matchHeightMode == 1
                    && (mTop.target == null || mBottom.target == null)) {
                constraintWidgetDimensionBehavior2 = SizeBehavior.WRAP_CONTENT;
            }

            Layout2 mHorizontalDimension = child.horizontalRun;
            mHorizontalDimension.dimensionBehavior = constraintWidgetDimensionBehavior;
            // The modes are captured after the ratio and percent rules have run, and the
            // MATCH_CONSTRAINT branches below dispatch on these values.
            int widthMode = child.matchWidthMode;
            mHorizontalDimension.matchMode = widthMode;

            Layout2 mVerticalDimension = child.verticalRun;
            mVerticalDimension.dimensionBehavior = constraintWidgetDimensionBehavior2;
            int heightMode = child.matchHeightMode;
            mVerticalDimension.matchMode = heightMode;

            SizeBehavior constraintWidgetDimensionBehavior3 = SizeBehavior.MATCH_PARENT;

            // When neither side depends on constraints, the child is measured at once.
            // MATCH_PARENT becomes FIXED at the parent size minus both margins; for example, a
            // parent width of 400 with margins of 16 and 24 gives 360.
            if ((constraintWidgetDimensionBehavior == constraintWidgetDimensionBehavior3
                    || constraintWidgetDimensionBehavior == SizeBehavior.FIXED
                    || constraintWidgetDimensionBehavior == SizeBehavior.WRAP_CONTENT)
                    && (constraintWidgetDimensionBehavior2 == constraintWidgetDimensionBehavior3
                    || constraintWidgetDimensionBehavior2 == SizeBehavior.FIXED
                    || constraintWidgetDimensionBehavior2 == SizeBehavior.WRAP_CONTENT)) {
                int width = child.getWidth();
                if (constraintWidgetDimensionBehavior == constraintWidgetDimensionBehavior3) {
                    width = parent.getWidth() - mLeft.margin - mRight.margin;
                    constraintWidgetDimensionBehavior = SizeBehavior.FIXED;
                }

                int height = child.getHeight();
                if (constraintWidgetDimensionBehavior2 == constraintWidgetDimensionBehavior3) {
                    height = parent.getHeight() - mTop.margin - mBottom.margin;
                    constraintWidgetDimensionBehavior2 = SizeBehavior.FIXED;
                }

                applyMeasure(child, constraintWidgetDimensionBehavior, width, constraintWidgetDimensionBehavior2, height);
                // Resolving the dimension nodes publishes the measured size to the runs that
                // depend on this child.
                child.horizontalRun.dimension.resolve(child.getWidth());
                child.verticalRun.dimension.resolve(child.getHeight());
                child.measured = true;
            } else {
                if (constraintWidgetDimensionBehavior == constraintWidgetDimensionBehavior4) {
                    SizeBehavior constraintWidgetDimensionBehavior8 = SizeBehavior.WRAP_CONTENT;
                    if (constraintWidgetDimensionBehavior2 == constraintWidgetDimensionBehavior8
                            || constraintWidgetDimensionBehavior2 == SizeBehavior.FIXED) {
                        // Ratio case: if the height wraps, a wrap-by-wrap measure runs first to
                        // learn the height, and the width is then height times ratio, rounded; a
                        // height of 100 and a ratio of 1.5 give (int)150.5, which is 150.
                        if (widthMode == 3) {
                            if (constraintWidgetDimensionBehavior2 == constraintWidgetDimensionBehavior8) {
                                applyMeasure(child, constraintWidgetDimensionBehavior8, 0, constraintWidgetDimensionBehavior8, 0);
                            }
                            int k = child.getHeight();
                            int i2 = (int) (k * child.dimensionRatio + 0.5f);
                            SizeBehavior constraintWidgetDimensionBehavior9 = SizeBehavior.FIXED;
                            applyMeasure(child, constraintWidgetDimensionBehavior9, i2, constraintWidgetDimensionBehavior9, k);
                            child.horizontalRun.dimension.resolve(child.getWidth());
                            child.verticalRun.dimension.resolve(child.getHeight());
                            child.measured = true;
                            continue;
                        }
                        // Mode 1 only records the wrapped width as a wrap value; the child stays
                        // unmeasured and its dimension unresolved, so resolveFixedSizes can finish
                        // it later.
                        if (widthMode == 1) {
                            applyMeasure(child, constraintWidgetDimensionBehavior8, 0, constraintWidgetDimensionBehavior2, 0);
                            child.horizontalRun.dimension.wrapValue = child.getWidth();
                            continue;
                        }
                        // A percent width is only computed when the parent width is FIXED or
                        // MATCH_PARENT; for example, 0.25 of 400 gives 100. A wrapping parent
                        // leaves the child to the checks that follow.
                        if (widthMode == 2) {
                            SizeBehavior constraintWidgetDimensionBehavior10 = mListDimensionBehaviors[0];
                            SizeBehavior constraintWidgetDimensionBehavior11 = SizeBehavior.FIXED;
                            if (constraintWidgetDimensionBehavior10 == constraintWidgetDimensionBehavior11
                                    || constraintWidgetDimensionBehavior10 == constraintWidgetDimensionBehavior3) {
                                applyMeasure(child, constraintWidgetDimensionBehavior11, (int) (f * parent.getWidth() + 0.5f),
                                        constraintWidgetDimensionBehavior2, child.getHeight());
                                child.horizontalRun.dimension.resolve(child.getWidth());
                                child.verticalRun.dimension.resolve(child.getHeight());
                                child.measured = true;
                                continue;
                            }
                        } else if (mListAnchors[0].target == null || mListAnchors[1].target == null) {
                            applyMeasure(child, constraintWidgetDimensionBehavior8, 0, constraintWidgetDimensionBehavior2, 0);
                            child.horizontalRun.dimension.resolve(child.getWidth());
                            child.verticalRun.dimension.resolve(child.getHeight());
                            child.measured = true;
                            continue;
                        }
                    }
                }

                if (constraintWidgetDimensionBehavior2 == constraintWidgetDimensionBehavior4) {
                    SizeBehavior constraintWidgetDimensionBehavior8 = SizeBehavior.WRAP_CONTENT;
                    if (constraintWidgetDimensionBehavior == constraintWidgetDimensionBehavior8
                            || constraintWidgetDimensionBehavior == SizeBehavior.FIXED) {
                        if (heightMode == 3) {
                            if (constraintWidgetDimensionBehavior == constraintWidgetDimensionBehavior8) {
                                applyMeasure(child, constraintWidgetDimensionBehavior8, 0, constraintWidgetDimensionBehavior8, 0);
                            }
                            int q3 = child.getWidth();
                            float ratio = child.dimensionRatio;
                            // A ratio side of -1 inverts the ratio; a width of 200 with a ratio of
                            // 2 gives a height of 100 here, and 400 otherwise.
                            if (child.dimensionRatioSide == -1) {
                                ratio = 1.0f / ratio;
                            }
                            int i3 = (int) (q3 * ratio + 0.5f);
                            SizeBehavior constraintWidgetDimensionBehavior12 = SizeBehavior.FIXED;
                            applyMeasure(child, constraintWidgetDimensionBehavior12, q3, constraintWidgetDimensionBehavior12, i3);
                            child.horizontalRun.dimension.resolve(child.getWidth());
                            child.verticalRun.dimension.resolve(child.getHeight());
                            child.measured = true;
                            continue;
                        }
                        // As in the width case, mode 1 only stores the wrapped height as a wrap
                        // value and leaves the child unmeasured.
                        if (heightMode == 1) {
                            applyMeasure(child, constraintWidgetDimensionBehavior, 0, constraintWidgetDimensionBehavior8, 0);
                            child.verticalRun.dimension.wrapValue = child.getHeight();
                            continue;
                        }
                        // A percent height needs a parent height that is FIXED or MATCH_PARENT;
                        // for example, 0.5 of 300 gives 150.
                        if (heightMode == 2) {
                            SizeBehavior constraintWidgetDimensionBehavior13 = mListDimensionBehaviors[1];
                            SizeBehavior constraintWidgetDimensionBehavior14 = SizeBehavior.FIXED;
                            if (constraintWidgetDimensionBehavior13 == constraintWidgetDimensionBehavior14
                                    || constraintWidgetDimensionBehavior13 == constraintWidgetDimensionBehavior3) {
                                applyMeasure(child, constraintWidgetDimensionBehavior, child.getWidth(),
                                        constraintWidgetDimensionBehavior14, (int) (f2 * parent.getHeight() + 0.5f));
                                child.horizontalRun.dimension.resolve(child.getWidth());
                                child.verticalRun.dimension.resolve(child.getHeight());
                                child.measured = true;
                                continue;
                            }
                        } else if (mListAnchors[2].target == null || mListAnchors[3].target == null) {
                            applyMeasure(child, constraintWidgetDimensionBehavior8, 0, constraintWidgetDimensionBehavior2, 0);
                            child.horizontalRun.dimension.resolve(child.getWidth());
                            child.verticalRun.dimension.resolve(child.getHeight());
                            child.measured = true;
                            continue;
                        }
                    }
                }

                // When both sides match constraints, a mode of 1 on either side records wrap
                // values for both sides, and two percent modes are sized only when the parent is
                // FIXED in both directions. Any other combination stays unmeasured here.
                if (constraintWidgetDimensionBehavior == constraintWidgetDimensionBehavior4
                        && constraintWidgetDimensionBehavior2 == constraintWidgetDimensionBehavior4) {
                    if (widthMode != 1 && heightMode != 1) {
                        if (heightMode == 2 && widthMode == 2) {
                            SizeBehavior constraintWidgetDimensionBehavior15 = mListDimensionBehaviors[0];
                            SizeBehavior constraintWidgetDimensionBehavior16 = SizeBehavior.FIXED;
                            if (constraintWidgetDimensionBehavior15 == constraintWidgetDimensionBehavior16
                                    && mListDimensionBehaviors[1] == constraintWidgetDimensionBehavior16) {
                                applyMeasure(child, constraintWidgetDimensionBehavior16, (int) (f * parent.getWidth() + 0.5f),
                                        constraintWidgetDimensionBehavior16, (int) (f2 * parent.getHeight() + 0.5f));
                                child.horizontalRun.dimension.resolve(child.getWidth());
                                child.verticalRun.dimension.resolve(child.getHeight());
                                child.measured = true;
                            }
                        }
                    } else {
                        SizeBehavior constraintWidgetDimensionBehavior8 = SizeBehavior.WRAP_CONTENT;
                        applyMeasure(child, constraintWidgetDimensionBehavior8, 0, constraintWidgetDimensionBehavior8, 0);
                        child.horizontalRun.dimension.wrapValue = child.getWidth();
                        child.verticalRun.dimension.wrapValue = child.getHeight();
                    }
                }
            }
        }
    }

    // Rebuilds the list of runs from the root's children and regroups them.
    public final void buildGraph() {
        // Groups are traced from the container's runs, while the run list below is built from the
        // root's children.
        LayoutNode constraintLayout = this.container;
        ArrayList arrayList = this.groups;
        ArrayList arrayList2 = this.widgets;
        arrayList2.clear();
        WidgetContainer constraintLayout2 = this.root;

        // The root's runs are cleared and listed first, but the apply loop below skips them.
        constraintLayout2.horizontalRun.clear();
        constraintLayout2.verticalRun.clear();
        arrayList2.add(constraintLayout2.horizontalRun);
        arrayList2.add(constraintLayout2.verticalRun);

        HashSet hashSet = null;
        for (LayoutNode layoutNode : (ArrayList<LayoutNode>) constraintLayout2.children) {
            // A guideline contributes a single GuideRun carrying its orientation; its own
            // horizontal and vertical runs are cleared and left out of the list.
            if (layoutNode instanceof GuideWidget) {
                Layout2 horizontalWidgetRun = new GuideRun(layoutNode);
                layoutNode.horizontalRun.clear();
                layoutNode.verticalRun.clear();
                horizontalWidgetRun.orientation = ((GuideWidget) layoutNode).guideOrientation;
                arrayList2.add(horizontalWidgetRun);
                continue;
            }
            // A chain member contributes its chain run instead of its own run; the chain run is
            // created on first use and then reused, and the set holds each chain run object only
            // once.
            if (layoutNode.isInHorizontalChain()) {
                if (layoutNode.horizontalChain == null) {
                    layoutNode.horizontalChain = new ChainGroupRun(layoutNode, 0);
                }
                if (hashSet == null) {
                    hashSet = new HashSet();
                }
                hashSet.add(layoutNode.horizontalChain);
            } else {
                arrayList2.add(layoutNode.horizontalRun);
            }
            if (layoutNode.isInVerticalChain()) {
                if (layoutNode.verticalChain == null) {
                    layoutNode.verticalChain = new ChainGroupRun(layoutNode, 1);
                }
                if (hashSet == null) {
                    hashSet = new HashSet();
                }
                hashSet.add(layoutNode.verticalChain);
            } else {
                arrayList2.add(layoutNode.verticalRun);
            }

            // A helper widget also gets a leaf node, in addition to its regular runs.
            if (layoutNode instanceof HelperWidget) {
                arrayList2.add(new LeafNode(layoutNode));
            }
        }

        if (hashSet != null) {
            // Chain runs are appended after all other runs, in the set's iteration order.
            arrayList2.addAll(hashSet);
        }
        // Every run is cleared in one pass before any run is applied in a second pass, so no clear
        // happens after an apply.
        for (Layout2 run : (ArrayList<Layout2>) arrayList2) {
            run.clear();
        }
        for (Layout2 run2 : (ArrayList<Layout2>) arrayList2) {
            if (!(run2.widget == constraintLayout2)) {
                run2.apply();
            }
        }
        // Old groups are dropped, then horizontal groups are gathered before vertical ones.
        arrayList.clear();
        traverseDependencies(constraintLayout.horizontalRun, 0, arrayList);
        traverseDependencies(constraintLayout.verticalRun, 1, arrayList);
        this.dirty = false;
    }

    // Adds the run of the given node and every run connected to it to one group.
    public final void collectGroup(DependencyNode dependencyNode, int i, ArrayList arrayList,
            PositionPropagator verticalGroup4) {
        Layout2 child = dependencyNode.run;
        PositionPropagator run = child.group;
        DependencyNode mEnd = child.end;
        DependencyNode mStart = child.start;
        // A run that is already grouped stops the recursion; this keeps each run in exactly one
        // group and ends cycles in the graph.
        if (run != null) {
            return;
        }
        LayoutNode winconst = this.container;
        if (child != winconst.horizontalRun && child != winconst.verticalRun) {

            // A null group means this run starts a new group, becomes that group's node, and the
            // group is appended to the list.
            if (verticalGroup4 == null) {
                verticalGroup4 = new PositionPropagator();
                verticalGroup4.node = null;
                verticalGroup4.edges = new ArrayList();
                verticalGroup4.node = child;
                arrayList.add(verticalGroup4);
            }
            child.group = verticalGroup4;
            ArrayList arrayList2 = verticalGroup4.edges;
            arrayList2.add(child);

            // The walk follows both dependents and targets of the start and end nodes, so it
            // gathers the whole connected set of runs in both directions.
            for (SegmentElement dependencyNode2 : (ArrayList<SegmentElement>) mStart.dependencies) {
                if (dependencyNode2 instanceof DependencyNode) {
                    collectGroup((DependencyNode) dependencyNode2, i, arrayList, verticalGroup4);
                }
            }

            for (SegmentElement obj : (ArrayList<SegmentElement>) mEnd.dependencies) {
                if (obj instanceof DependencyNode) {
                    collectGroup((DependencyNode) obj, i, arrayList, verticalGroup4);
                }
            }

            // Baseline links are followed only for vertical grouping, and only when the run is a
            // VerticalRun.
            if (i == 1 && (child instanceof VerticalRun)) {
                for (SegmentElement dependencyNode3 : (ArrayList<SegmentElement>) ((VerticalRun) child).baseline.dependencies) {
                    if (dependencyNode3 instanceof DependencyNode) {
                        collectGroup((DependencyNode) dependencyNode3, i, arrayList, verticalGroup4);
                    }
                }
            }

            for (DependencyNode dependencyNode4 : (ArrayList<DependencyNode>) mStart.targets) {
                collectGroup(dependencyNode4, i, arrayList, verticalGroup4);
            }

            for (DependencyNode dependencyNode5 : (ArrayList<DependencyNode>) mEnd.targets) {
                collectGroup(dependencyNode5, i, arrayList, verticalGroup4);
            }

            if (i == 1 && (child instanceof VerticalRun)) {
                for (DependencyNode dependencyNode6 : (ArrayList<DependencyNode>) ((VerticalRun) child).baseline.targets) {
                    collectGroup(dependencyNode6, i, arrayList, verticalGroup4);
                }
            }
        }
    }

    // Returns the largest size any group needs in the given orientation.
    public final int computeOffset(WidgetContainer constraintLayout, int i) {
        ArrayList arrayList = this.groups;
        int size = arrayList.size();
        long j = 0L;
        for (int i2 = 0; i2 < size; i2++) {
            PositionPropagator verticalGroup = (PositionPropagator) arrayList.get(i2);
            Layout2 run = verticalGroup.node;
            long jx;
            // A group counts only if its node matches the orientation: a chain run compares its
            // orientation, and otherwise 0 needs a HorizontalRun while any other value needs a
            // VerticalRun. Groups that do not match contribute 0.
            if (run instanceof ChainGroupRun
                    ? ((ChainGroupRun) run).orientation != i
                    : i == 0 ? !(run instanceof HorizontalRun) : !(run instanceof VerticalRun)) {
                jx = 0L;
            } else {
                DependencyNode dependencyNode = (i == 0 ? constraintLayout.horizontalRun : constraintLayout.verticalRun).start;
                DependencyNode dependencyNode2 = (i == 0 ? constraintLayout.horizontalRun : constraintLayout.verticalRun).end;
                DependencyNode dependencyNode3 = run.start;
                DependencyNode dependencyNode4 = run.end;
                // These checks test whether the group's start is attached to the container's start
                // and whether its end is attached to the container's end.
                boolean z = dependencyNode3.targets.contains(dependencyNode);
                boolean z2 = dependencyNode4.targets.contains(dependencyNode2);
                long wrap = run.getWrapDimension();
                // When both ends are attached, the span is derived from the offsets and the bias.
                // With a bias of 0.5 and adjusted offsets of 10 and 10, total is 40, j5 is 20 plus
                // wrap plus 20, and the margins are then applied to that sum.
                if (z && z2) {
                    long computeMaxOffset = PositionPropagator.computeMaxOffset(dependencyNode3, 0L);
                    long computeMinOffset = PositionPropagator.computeMinOffset(dependencyNode4, 0L);
                    long j2 = computeMaxOffset - wrap;
                    int endMargin = dependencyNode4.margin;
                    if (j2 >= -endMargin) {
                        j2 += (long) endMargin;
                    }
                    long j3 = -computeMinOffset - wrap;
                    long startMargin = dependencyNode3.margin;
                    long j4 = j3 - startMargin;
                    if (j4 >= startMargin) {
                        j4 -= startMargin;
                    }
                    LayoutNode widgetContainer2 = run.widget;
                    float f;
                    if (i == 0) {
                        f = widgetContainer2.horizontalBias;
                    } else if (i == 1) {
                        f = widgetContainer2.verticalBias;
                    } else {
                        // An orientation other than 0 or 1 gives a bias of -1, which makes total
                        // 0, so j5 equals the wrap dimension.
                        widgetContainer2.getClass();
                        f = -1.0f;
                    }
                    float total = f > 0.0f ? (long) (j2 / (1.0f - f) + j4 / f) : 0L;
                    long j5 = (long) (total * f + 0.5f) + wrap + (long) ((1.0f - f) * total + 0.5f);
                    jx = dependencyNode3.margin + j5 - dependencyNode4.margin;
                } else if (z) {
                    jx = Math.max(PositionPropagator.computeMaxOffset(dependencyNode3, dependencyNode3.margin),
                            dependencyNode3.margin + wrap);
                } else if (z2) {
                    jx = Math.max(-PositionPropagator.computeMinOffset(dependencyNode4, dependencyNode4.margin),
                            -dependencyNode4.margin + wrap);
                } else {
                    long j6 = dependencyNode3.margin;
                    jx = run.getWrapDimension() + j6 - dependencyNode4.margin;
                }
            }
            // The result starts at 0, so an empty group list gives 0; the long maximum is narrowed
            // to int on return.
            j = Math.max(j, jx);
        }

        return (int) j;
    }


    // Starts a new group for every run that depends on the given root run.
    public final void traverseDependencies(Layout2 run, int i, ArrayList arrayList) {
        DependencyNode mStart = run.start;
        DependencyNode mEnd = run.end;
        // A run listed as a dependent is entered through its start node from the start list and
        // through its end node from the end list; passing null lets each dependent that is not yet
        // grouped open its own group.
        for (SegmentElement obj : (ArrayList<SegmentElement>) mStart.dependencies) {
            if (obj instanceof DependencyNode) {
                collectGroup((DependencyNode) obj, i, arrayList, null);
            } else if (obj instanceof Layout2) {
                collectGroup(((Layout2) obj).start, i, arrayList, null);
            }
        }
        for (SegmentElement obj2 : (ArrayList<SegmentElement>) mEnd.dependencies) {
            if (obj2 instanceof DependencyNode) {
                collectGroup((DependencyNode) obj2, i, arrayList, null);
            } else if (obj2 instanceof Layout2) {
                collectGroup(((Layout2) obj2).end, i, arrayList, null);
            }
        }
        // Vertical traversal casts the run to VerticalRun in order to reach its baseline
        // dependents.
        if (i == 1) {
            for (SegmentElement obj3 : (ArrayList<SegmentElement>) ((VerticalRun) run).baseline.dependencies) {
                if (obj3 instanceof DependencyNode) {
                    collectGroup((DependencyNode) obj3, i, arrayList, null);
                }
            }
        }
    }

    /**
     * Loads the behaviours and sizes into the shared request, lets the measurer fill in the
     * measured fields, and copies width, height, the baseline flag and the baseline distance into
     * the widget; callers pass 0 as the size for wrap content.
     */
    public final void applyMeasure(LayoutNode layoutNode, SizeBehavior constraintWidgetDimensionBehavior, int i,
            SizeBehavior constraintWidgetDimensionBehavior2, int i2) {
        MeasureRequest measure13 = this.measure;
        measure13.horizontalBehavior = constraintWidgetDimensionBehavior;
        measure13.verticalBehavior = constraintWidgetDimensionBehavior2;
        measure13.horizontalDimension = i;
        measure13.verticalDimension = i2;
        this.measurer.measure(layoutNode, measure13);
        layoutNode.setWidth(measure13.measuredWidth);
        layoutNode.setHeight(measure13.measuredHeight);
        layoutNode.hasBaseline = measure13.measuredHasBaseline;
        layoutNode.setBaselineDistance(measure13.measuredBaseline);
    }

    // Measures children whose width or height has already been resolved.
    public final void resolveFixedSizes() {
        for (LayoutNode run : (ArrayList<LayoutNode>) this.container.children) {
            // Children already finished by applyMatchConstraints are skipped.
            if (run.measured) {
                continue;
            }
            SizeBehavior[] behaviors = run.dimensionBehaviors;
            SizeBehavior constraintWidgetDimensionBehavior = behaviors[0];
            SizeBehavior constraintWidgetDimensionBehavior2 = behaviors[1];
            int i = run.matchWidthMode;
            int i2 = run.matchHeightMode;
            SizeBehavior wrapContent = SizeBehavior.WRAP_CONTENT;
            // A side counts as wrapping if it is WRAP_CONTENT or is MATCH_CONSTRAINT with mode 1.
            boolean z2 = constraintWidgetDimensionBehavior == wrapContent
                    || (constraintWidgetDimensionBehavior == SizeBehavior.MATCH_CONSTRAINT && i == 1);
            boolean z3 = constraintWidgetDimensionBehavior2 == wrapContent
                    || (constraintWidgetDimensionBehavior2 == SizeBehavior.MATCH_CONSTRAINT && i2 == 1);
            DependencyNode widthNode = run.horizontalRun.dimension;
            boolean widthResolved = widthNode.resolved;
            DependencyNode heightNode = run.verticalRun.dimension;
            boolean heightResolved = heightNode.resolved;
            // With both dimensions resolved, the child is measured at exactly those sizes and
            // marked done.
            if (widthResolved && heightResolved) {
                applyMeasure(run, SizeBehavior.FIXED, widthNode.value, SizeBehavior.FIXED, heightNode.value);
                run.measured = true;
            } else if (widthResolved && z3) {
                applyMeasure(run, SizeBehavior.FIXED, widthNode.value, wrapContent, heightNode.value);
                // A MATCH_CONSTRAINT height keeps only a wrap value and the child stays
                // unmeasured; any other wrapping height is resolved and the child is finished.
                if (constraintWidgetDimensionBehavior2 == SizeBehavior.MATCH_CONSTRAINT) {
                    run.verticalRun.dimension.wrapValue = run.getHeight();
                } else {
                    run.verticalRun.dimension.resolve(run.getHeight());
                    run.measured = true;
                }
            } else if (heightResolved && z2) {
                applyMeasure(run, wrapContent, widthNode.value, SizeBehavior.FIXED, heightNode.value);
                if (constraintWidgetDimensionBehavior == SizeBehavior.MATCH_CONSTRAINT) {
                    run.horizontalRun.dimension.wrapValue = run.getWidth();
                } else {
                    run.horizontalRun.dimension.resolve(run.getWidth());
                    run.measured = true;
                }
            }
            // Only finished children have their baseline dimension resolved to the measured
            // baseline distance.
            if (run.measured) {
                DimensionLink baselineDimension = run.verticalRun.baselineDimension;
                if (baselineDimension != null) {
                    baselineDimension.resolve(run.baselineDistance);
                }
            }
        }
    }
}
