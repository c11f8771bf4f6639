/*
 * A solver goal row whose variables each carry a nine-slot strength vector, compared from slot 8
 * down as the most significant slot. findPivotCandidate picks the smallest vector with a negative
 * leading entry. updateFromRow substitutes a pivot's row into the goal. addVariable and
 * removeVariable keep the variable list and each variable's inGoal flag in step. The goal field
 * serves as a scratch cursor: its variable slot is pointed at each variable being inspected.
 */
package unnamed;

import java.util.Arrays;

public final class SimplexTableau extends EquationRow {
    public TableauVariable[] variables;
    public TableauVariable[] sortedVariables;
    public int size;
    public PendingBroadcast goal;

    @Override
    public final TableauVariable findPivotCandidate(boolean[] avoid) {
        int candidate = -1;
        outer:
        for (int i = 0; i < this.size; i++) {
            TableauVariable[] vars = this.variables;
            TableauVariable variable = vars[i];
            if (!avoid[variable.id]) {
                PendingBroadcast bucket = this.goal;
                bucket.variable = variable;
                int index = 8;
                if (candidate == -1) {
                    // the first candidate needs a negative leading strength
                    while (true) {
                        if (index < 0) {
                            continue outer;
                        }
                        // For example, slot 8 at zero and slot 7 at -1 breaks out and makes i the
                        // candidate. A positive first nonzero slot, or an all-zero vector, skips
                        // the variable.
                        float value = ((TableauVariable) bucket.variable).strengthVector[index];
                        if (value > 0.0f) {
                            continue outer;
                        }
                        if (value < 0.0f) {
                            break;
                        }
                        index--;
                    }
                } else {
                    // later candidates must be strictly smaller than the current one
                    TableauVariable current = vars[candidate];
                    while (true) {
                        if (index >= 0) {
                            float currentValue = current.strengthVector[index];
                            float value = ((TableauVariable) bucket.variable).strengthVector[index];
                            // Equal slots move on to the next lower slot. A variable that matches
                            // the candidate in every slot, or is larger at the first difference,
                            // is skipped, so ties keep the earlier index.
                            if (value == currentValue) {
                                index--;
                                continue;
                            }
                            if (value < currentValue) {
                                break;
                            }
                        }
                        continue outer;
                    }
                }
                candidate = i;
            }
        }
        if (candidate == -1) {
            return null;
        }
        return this.variables[candidate];
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final void updateFromRow(LinearSolver solver, EquationRow row, boolean force) {
        TableauVariable pivot = row.variable;
        // Without a pivot there is nothing to substitute, and the goal stays unchanged.
        if (pivot == null) {
            return;
        }
        float[] pivotStrengths = pivot.strengthVector;
        RowTerms terms = row.terms;
        int count = terms.count();
        for (int i = 0; i < count; i++) {
            TableauVariable variable = terms.variableAt(i);
            float value = terms.valueAt(i);
            PendingBroadcast bucket = this.goal;
            bucket.variable = variable;
            // A variable already in the goal gets the term's value times the pivot's strengths
            // added slot by slot. A variable not yet in the goal is added with those scaled
            // strengths, so addVariable is never handed a member from here.
            if (variable.inGoal) {
                boolean allZero = true;
                for (int i2 = 0; i2 < 9; i2++) {
                    float[] strengths = ((TableauVariable) bucket.variable).strengthVector;
                    float f = strengths[i2] + (pivotStrengths[i2] * value);
                    strengths[i2] = f;
                    // Results below 1e-4 in size are snapped to zero, for example 0.5 + (-0.5 ×
                    // 1.0) = 0. If all nine slots end at zero, the variable is dropped from
                    // bucket.row.
                    if (Math.abs(f) < 1.0E-4f) {
                        ((TableauVariable) bucket.variable).strengthVector[i2] = 0.0f;
                    } else {
                        allZero = false;
                    }
                }
                if (allZero) {
                    ((SimplexTableau) bucket.row).removeVariable((TableauVariable) bucket.variable);
                }
            } else {
                for (int i3 = 0; i3 < 9; i3++) {
                    float f2 = pivotStrengths[i3];
                    if (f2 != 0.0f) {
                        float f3 = value * f2;
                        if (Math.abs(f3) < 1.0E-4f) {
                            f3 = 0.0f;
                        }
                        ((TableauVariable) bucket.variable).strengthVector[i3] = f3;
                    } else {
                        ((TableauVariable) bucket.variable).strengthVector[i3] = 0.0f;
                    }
                }
                addVariable(variable);
            }
            float f4 = this.constantValue;
            float f5 = row.constantValue;
            this.constantValue = (f5 * value) + f4;
        }
        // The pivot has been substituted away, so it leaves the goal last.
        removeVariable(pivot);
    }

    public final void addVariable(TableauVariable variable) {
        int i = this.size;
        TableauVariable[] current = this.variables;
        // When the array is full, both arrays grow: variables doubles, and sortedVariables becomes
        // twice the new length. For example, 8 slots grow to 16 and 32.
        if (i + 1 > current.length) {
            this.variables = (TableauVariable[]) Arrays.copyOf(current, current.length * 2);
            TableauVariable[] grown = this.variables;
            this.sortedVariables = (TableauVariable[]) Arrays.copyOf(grown, grown.length * 2);
        }
        TableauVariable[] vars = this.variables;
        int i2 = this.size;
        vars[i2] = variable;
        int i3 = i2 + 1;
        this.size = i3;
        if (i3 > 1 && vars[i2].id > variable.id) {
            for (int i4 = 0; i4 < this.size; i4++) {
                this.sortedVariables[i4] = this.variables[i4];
            }
            TableauVariable[] sorted = this.sortedVariables;
            Arrays.sort(sorted, 0, this.size, new KindComparator(9));
            for (int i5 = 0; i5 < this.size; i5++) {
                this.variables[i5] = this.sortedVariables[i5];
            }
        }
        // inGoal records membership so that updateFromRow can tell adding apart from accumulating;
        // addToRow is then called with this row.
        variable.inGoal = true;
        variable.addToRow(this);
    }

    public final void removeVariable(TableauVariable variable) {
        // The search is by identity. A match shifts every later entry left by one slot, keeping
        // their order, then shrinks size and clears inGoal. A variable that is not present leaves
        // everything unchanged.
        for (int i = 0; i < this.size; i++) {
            if (this.variables[i] == variable) {
                while (true) {
                    int i2 = this.size;
                    if (i < i2 - 1) {
                        TableauVariable[] vars = this.variables;
                        int i3 = i + 1;
                        vars[i] = vars[i3];
                        i = i3;
                    } else {
                        this.size = i2 - 1;
                        variable.inGoal = false;
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        PendingBroadcast bucket = this.goal;
        // The text gives the constant first, then each variable through the cursor's own toString.
        String str = " goal -> (" + this.constantValue + ") : ";
        for (int i = 0; i < this.size; i++) {
            bucket.variable = this.variables[i];
            str = str + bucket + " ";
        }
        return str;
    }

    public SimplexTableau(BiometricPromptInfo k) {
        super(k);
    }
}
