/*
 * Loading this class runs its static block, which reads AlgorithmConstants.NAMES and creates four
 * NamedAlgorithm objects for fixed names.
 */
package unnamed;

public final class AlgorithmNames {

    static {
        String[] names = AlgorithmConstants.NAMES;
        new NamedAlgorithm("threadLocalEcImplicitlyCa");
        new NamedAlgorithm("ecImplicitlyCa");
        new NamedAlgorithm("threadLocalDhDefaultParams");
        new NamedAlgorithm("DhDefaultParams");
    }
}
