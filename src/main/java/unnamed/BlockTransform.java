package unnamed;

/** A fixed transform over a block, run in place on its state. */
interface BlockTransform {
    void process(byte[] input, byte[] output);
}
