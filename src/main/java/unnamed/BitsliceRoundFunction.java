/*
 * Runs one pass of a fixed bitsliced Boolean circuit over the slice fields of a shared
 * CipherState. The constructor only stores the state reference. Each call to process then executes
 * a straight-line sequence of &, |, ^ and &~ assignments that reads slice fields, reuses many of
 * them as scratch values, and XORs computed terms into others in place. Since every operator is
 * bitwise, each bit position of the slices is an independent lane that never influences its
 * neighbours. The steps depend on one another through overwritten fields, so their order is part
 * of the result.
 */
package unnamed;

/**
 * Carries no data beyond the state reference, so instances built on the same CipherState read and
 * write one shared set of slices, and a call through one instance changes what the next call
 * through another sees.
 */
final class BitsliceRoundFunction implements BlockTransform {
	/**
	 * Holds a reference, not a copy: the constructor's assignment shares the caller's CipherState
	 * object, so the slices that process rewrites are the caller's own fields.
	 */
	private CipherState state;
	
	/**
	 * A null state is not rejected here. It only fails later, with a NullPointerException on the
	 * first field access in process.
	 */
	BitsliceRoundFunction(CipherState state) {
		this.state = state;
	}
	
	// Runs one bitsliced round on the shared state; both arrays are left untouched.
	@Override
	public final void process(byte[] roundDataIn, byte[] roundDataOut) {
		// Order matters because fields double as temporaries: slice118 gets slice29 & ~slice45, is
		// consumed by the next step, and is replaced two steps later. In four lanes, slice29 =
		// 1100 and slice45 = 1010 give 0100, which is set only where slice29 is 1 and slice45 is
		// 0.
		state.slice118 = state.slice29 & ~state.slice45;
        // slice149 is updated in place by XOR, so its entry value carries into the result, which
        // is read when slice103 is rebuilt with the updated slice37.
        state.slice149 = state.slice118 ^ state.slice149;
        state.slice118 = state.slice53 | state.slice45;
        state.slice118 = state.slice103 ^ state.slice118;
        // slice88 is left holding slice45 ^ slice29 until it is ORed with the updated slice37 much
        // further down.
        state.slice88 = state.slice45 ^ state.slice29;
        state.slice141 = state.slice88 ^ state.slice53;
        state.slice77 = state.slice88 & ~state.slice53;
        state.slice139 = state.slice45 & state.slice29;
        // These two steps compute (x & ~y) ^ x, which equals x & y, so slice140 ends as slice139 &
        // slice53. Per lane: with slice53 = 1 the first step gives 0 and the XOR yields slice139;
        // with slice53 = 0 the first step gives slice139 and the XOR cancels it to 0.
        state.slice140 = state.slice139 & ~state.slice53;
        state.slice140 = state.slice139 ^ state.slice140;
        // slice159 and slice112 both start from slice53 | slice139; slice159 is XORed with
        // slice103 at once, while slice112 keeps the plain OR until the updated slice37 is ORed
        // into it.
        state.slice159 = state.slice53 | state.slice139;
        state.slice159 = state.slice103 ^ state.slice159;
        state.slice112 = state.slice53 | state.slice139;
        // slice104 = slice29 & ~(slice45 & slice29) reduces to slice29 & ~slice45, the same lanes
        // slice118 first held; slice67 then ORs it with slice53 and XORs slice103.
        state.slice104 = state.slice29 & ~state.slice139;
        state.slice67 = state.slice53 | state.slice104;
        state.slice67 = state.slice103 ^ state.slice67;
        // slice164 and slice129 start from the same slice139 & ~slice53 but absorb different
        // fields, slice45 and slice29, and later steps read them in those forms.
        state.slice164 = state.slice139 & ~state.slice53;
        state.slice164 = state.slice45 ^ state.slice164;
        state.slice129 = state.slice139 & ~state.slice53;
        state.slice129 = state.slice29 ^ state.slice129;
        // A second chain starts here: slice82 drops the lanes set in slice34 and takes in slice99,
        // and it ends up XORed into slice72, which is itself built from slice34, slice100 and
        // slice50 before being folded into slice7.
        state.slice82 = state.slice82 & ~state.slice34;
        state.slice82 = state.slice99 ^ state.slice82;
        state.slice72 = state.slice34 | state.slice72;
        state.slice72 = state.slice100 ^ state.slice72;
        state.slice72 = state.slice50 & ~state.slice72;
        state.slice72 = state.slice82 ^ state.slice72;
        // slice7 is updated in place, so its entry value flows into the result; the updated slice7
        // gates many later terms and is XORed into once more near the end of the method.
        state.slice7 = state.slice72 ^ state.slice7;
        state.slice72 = state.slice26 & state.slice34;
        state.slice72 = state.slice2 ^ state.slice72;
        // Each of these steps XORs the previous result into the next field in place, so the value
        // finally folded into slice25 is slice72 combined with the entry values of slice133,
        // slice73 and slice85. Those three are overwritten with fresh terms right afterwards.
        state.slice133 = state.slice72 ^ state.slice133;
        state.slice73 = state.slice133 ^ state.slice73;
        state.slice85 = state.slice73 ^ state.slice85;
        state.slice25 = state.slice85 ^ state.slice25;
        // slice85, slice73 and slice133 are now scratch; slice73 and slice133 both get slice25 |
        // slice17, so that slice133 can be reduced further while slice73 keeps the OR for a much
        // later step.
        state.slice85 = state.slice17 & ~state.slice25;
        state.slice73 = state.slice25 | state.slice17;
        state.slice133 = state.slice25 | state.slice17;
        // (slice25 | slice17) ^ slice17 equals slice25 & ~slice17: a lane with slice17 = 1 gives 1
        // ^ 1 = 0, and a lane with slice17 = 0 keeps slice25. The next two steps restrict it to
        // lanes where slice33 is 1 and slice9 is 0.
        state.slice133 = state.slice17 ^ state.slice133;
        state.slice133 = state.slice33 & ~state.slice133;
        state.slice133 = state.slice133 & ~state.slice9;
        // slice106 only accumulates here by OR; it is later XORed with a slice155 term and then
        // feeds the slice124 chain that updates slice0.
        state.slice106 = state.slice25 | state.slice106;
        state.slice117 = state.slice117 & ~state.slice34;
        state.slice117 = state.slice155 ^ state.slice117;
        state.slice132 = state.slice117 ^ state.slice132;
        // slice57 is updated in place and then drives most of the steps in this block; slice132 is
        // immediately reused to hold slice57 & slice41.
        state.slice57 = state.slice132 ^ state.slice57;
        state.slice132 = state.slice57 & state.slice41;
        state.slice147 = state.slice132 ^ state.slice147;
        state.slice147 = state.slice147 | state.slice3;
        state.slice147 = state.slice57 ^ state.slice147;
        // (slice33 & slice132) ^ slice132 reduces to slice132 & ~slice33, the lanes where slice57
        // and slice41 are both 1 and slice33 is 0. That term is XORed into slice102 before slice25
        // is ORed in.
        state.slice117 = state.slice33 & state.slice132;
        state.slice117 = state.slice132 ^ state.slice117;
        state.slice102 = state.slice117 ^ state.slice102;
        state.slice102 = state.slice25 | state.slice102;
        // Because slice132 holds slice57 & slice41, slice41 & ~slice132 reduces to slice41 &
        // ~slice57: for slice41 = 1 and slice57 = 1 the product is 1 and the lane clears, for
        // slice57 = 0 it stays 1.
        state.slice117 = state.slice41 & ~state.slice132;
        // slice155 and slice72 start equal; slice72 is narrowed to lanes where slice3 is 0, while
        // slice155 later absorbs slice66.
        state.slice155 = state.slice33 & ~state.slice117;
        state.slice72 = state.slice33 & ~state.slice117;
        state.slice72 = state.slice3 & ~state.slice72;
        state.slice82 = state.slice117 ^ state.slice33;
        // slice100 ends as slice33 & slice41 & ~slice57, and slice99 keeps the lanes of slice3 not
        // covered by it.
        state.slice100 = state.slice41 & ~state.slice57;
        state.slice100 = state.slice33 & state.slice100;
        state.slice99 = state.slice3 & ~state.slice100;
        // The entry value of slice119 is read only here: it is XORed with slice57 and shaped into
        // slice74, and then slice119 is overwritten with slice33 & slice57.
        state.slice119 = state.slice57 ^ state.slice119;
        state.slice74 = state.slice119 | state.slice3;
        state.slice74 = state.slice25 | state.slice74;
        state.slice74 = state.slice119 ^ state.slice74;
        state.slice74 = state.slice49 | state.slice74;
        // slice56 is slice33 & slice57 with the slice3 lanes cleared, a term read once, by the
        // slice81 chain.
        state.slice119 = state.slice33 & state.slice57;
        state.slice56 = state.slice119 & ~state.slice3;
        state.slice124 = state.slice57 & ~state.slice41;
        state.slice154 = state.slice124 ^ state.slice154;
        state.slice124 = state.slice3 & state.slice154;
        state.slice124 = state.slice25 | state.slice124;
        state.slice138 = state.slice57 | state.slice41;
        // slice66 briefly holds slice138 XOR its entry value, which reaches slice72 and slice102;
        // it is replaced by slice57 ^ slice41 a few steps later.
        state.slice66 = state.slice138 ^ state.slice66;
        state.slice72 = state.slice66 ^ state.slice72;
        state.slice102 = state.slice72 ^ state.slice102;
        state.slice99 = state.slice138 ^ state.slice99;
        state.slice99 = state.slice99 & ~state.slice25;
        state.slice72 = state.slice3 & ~state.slice57;
        // From here slice66 = slice57 ^ slice41 is a shared sub-term, read by slice81, slice143,
        // slice155, slice124 and slice144 below.
        state.slice66 = state.slice57 ^ state.slice41;
        // slice81 runs through eight steps that alternately mask and XOR, ending with an OR of
        // slice49 and an XOR with slice102; the whole value is then XORed into slice105.
        state.slice81 = state.slice33 & state.slice66;
        state.slice81 = state.slice117 ^ state.slice81;
        state.slice81 = state.slice3 & ~state.slice81;
        state.slice81 = state.slice119 ^ state.slice81;
        state.slice81 = state.slice81 & ~state.slice25;
        state.slice81 = state.slice56 ^ state.slice81;
        state.slice81 = state.slice49 | state.slice81;
        state.slice81 = state.slice102 ^ state.slice81;
        // slice105 absorbs the slice81 chain by XOR; the updated value is read later only as the
        // second operand of &~ or |, to clear or force lanes in later terms.
        state.slice105 = state.slice81 ^ state.slice105;
        state.slice143 = state.slice66 ^ state.slice143;
        state.slice143 = state.slice143 ^ state.slice3;
        // slice155 is rebuilt three times in this stretch, and each copy is consumed, by slice106,
        // slice99 and slice124 in turn, before the next rebuild replaces it.
        state.slice155 = state.slice66 ^ state.slice155;
        state.slice155 = state.slice155 & ~state.slice3;
        state.slice155 = state.slice82 ^ state.slice155;
        state.slice106 = state.slice155 ^ state.slice106;
        state.slice155 = state.slice3 & state.slice66;
        state.slice155 = state.slice82 ^ state.slice155;
        state.slice99 = state.slice155 ^ state.slice99;
        state.slice155 = state.slice33 & state.slice66;
        state.slice155 = state.slice132 ^ state.slice155;
        state.slice155 = state.slice155 | state.slice3;
        state.slice155 = state.slice154 ^ state.slice155;
        state.slice124 = state.slice155 ^ state.slice124;
        state.slice124 = state.slice124 & ~state.slice49;
        state.slice124 = state.slice106 ^ state.slice124;
        // slice0 is not read before this update, so every step that reads it, and there are many
        // in the middle of the method, sees the new value.
        state.slice0 = state.slice124 ^ state.slice0;
        // slice124 is reused after its value was spent on slice0; the new chain ends in slice74
        // and then slice14.
        state.slice124 = state.slice33 & ~state.slice66;
        state.slice124 = state.slice138 ^ state.slice124;
        state.slice124 = state.slice124 | state.slice3;
        state.slice124 = state.slice100 ^ state.slice124;
        state.slice124 = state.slice124 & ~state.slice25;
        state.slice124 = state.slice143 ^ state.slice124;
        state.slice74 = state.slice124 ^ state.slice74;
        // slice14 is written only here: its update depends on everything computed above, but no
        // other step in process reads it.
        state.slice14 = state.slice74 ^ state.slice14;
        state.slice144 = state.slice66 ^ state.slice144;
        state.slice72 = state.slice144 ^ state.slice72;
        state.slice72 = state.slice25 | state.slice72;
        state.slice72 = state.slice147 ^ state.slice72;
        state.slice72 = state.slice72 | state.slice49;
        state.slice72 = state.slice99 ^ state.slice72;
        // slice36 is updated and read at once; it is later used as a mask across the block that
        // combines slice6, slice28 and slice44.
        state.slice36 = state.slice72 ^ state.slice36;
        // slice72 is parked here as slice6 | slice36 and is not touched again until it absorbs a
        // slice59 term in the block built from slice44.
        state.slice72 = state.slice6 | state.slice36;
        // A separate chain begins from slice130, slice18 and the entry slice59; its result is
        // XORed into slice48, which then selects lanes of slice70, slice150, slice131, slice93 and
        // others.
        state.slice59 = state.slice130 | state.slice59;
        state.slice59 = state.slice18 ^ state.slice59;
        state.slice48 = state.slice59 ^ state.slice48;
        state.slice70 = state.slice70 & state.slice48;
        state.slice70 = state.slice123 ^ state.slice70;
        // A step of the form x = slice48 & ~x reads x's entry value once and replaces it: a lane
        // is 1 only where slice48 is 1 and x was 0, so slice48 = 1 with slice150 = 0 gives 1, and
        // every other pair gives 0.
        state.slice150 = state.slice48 & ~state.slice150;
        state.slice150 = state.slice122 ^ state.slice150;
        state.slice150 = state.slice150 & ~state.slice86;
        state.slice131 = state.slice48 & ~state.slice131;
        state.slice131 = state.slice153 ^ state.slice131;
        state.slice93 = state.slice48 & ~state.slice93;
        state.slice93 = state.slice114 ^ state.slice93;
        state.slice93 = state.slice86 | state.slice93;
        state.slice93 = state.slice70 ^ state.slice93;
        // slice37 is updated here and from then on is one of the most read fields; it gets a
        // second in-place XOR much later, once slice40 is ready.
        state.slice37 = state.slice93 ^ state.slice37;
        state.slice93 = state.slice37 | state.slice103;
        state.slice93 = state.slice157 ^ state.slice93;
        state.slice93 = state.slice7 & ~state.slice93;
        // slice141 gains slice37 on top of the slice88 ^ slice53 value from the start; that value
        // is consumed by slice140 before slice141 is overwritten with slice135 & ~slice2.
        state.slice141 = state.slice141 ^ state.slice37;
        state.slice157 = state.slice37 & ~state.slice146;
        state.slice157 = state.slice140 ^ state.slice157;
        state.slice70 = state.slice157 & state.slice7;
        state.slice70 = state.slice157 ^ state.slice70;
        state.slice70 = state.slice61 & ~state.slice70;
        state.slice112 = state.slice37 | state.slice112;
        state.slice112 = state.slice77 ^ state.slice112;
        state.slice112 = state.slice7 & state.slice112;
        // slice159 and slice118 merge into slice159, which waits for the slice16 update, while
        // slice158 and slice140 go into slice93, which is XORed into slice2.
        state.slice159 = state.slice159 & ~state.slice37;
        state.slice159 = state.slice89 ^ state.slice159;
        state.slice159 = state.slice7 & ~state.slice159;
        state.slice118 = state.slice37 & ~state.slice118;
        state.slice118 = state.slice146 ^ state.slice118;
        state.slice159 = state.slice118 ^ state.slice159;
        state.slice158 = state.slice158 & ~state.slice37;
        state.slice158 = state.slice53 ^ state.slice158;
        state.slice93 = state.slice158 ^ state.slice93;
        state.slice93 = state.slice61 & state.slice93;
        // Since slice140 still holds slice139 & slice53, this pair gives slice139 & ~(slice53 &
        // ~slice37): a lane with slice139 = 1, slice53 = 1 and slice37 = 0 becomes 1 ^ 1 = 0, and
        // all others keep slice139.
        state.slice140 = state.slice140 & ~state.slice37;
        state.slice140 = state.slice139 ^ state.slice140;
        state.slice140 = state.slice7 & ~state.slice140;
        state.slice140 = state.slice141 ^ state.slice140;
        state.slice93 = state.slice140 ^ state.slice93;
        // slice2 is updated here and read straight away: slice93, slice140, slice158 and slice118
        // all start from slice135 | slice2, and each is then taken in a different direction.
        state.slice2 = state.slice93 ^ state.slice2;
        state.slice93 = state.slice135 | state.slice2;
        state.slice140 = state.slice135 | state.slice2;
        state.slice141 = state.slice135 & ~state.slice2;
        state.slice158 = state.slice135 | state.slice2;
        // slice118 gets (slice2 | slice135) ^ slice135, which reduces to slice2 & ~slice135 by the
        // same cancellation as the slice133 step near the start.
        state.slice118 = state.slice2 | state.slice135;
        state.slice118 = state.slice135 ^ state.slice118;
        // slice103 and slice67 are widened with the updated slice37 and XORed with slice149 and
        // slice146 respectively; slice67 then feeds slice112 before being reused for slice21 &
        // ~slice37.
        state.slice103 = state.slice37 | state.slice103;
        state.slice103 = state.slice149 ^ state.slice103;
        state.slice67 = state.slice37 | state.slice67;
        state.slice67 = state.slice146 ^ state.slice67;
        state.slice112 = state.slice67 ^ state.slice112;
        state.slice67 = state.slice21 & ~state.slice37;
        state.slice146 = state.slice146 & ~state.slice37;
        state.slice146 = state.slice164 ^ state.slice146;
        // slice164 = (slice37 | slice5) & ~slice5 reduces to slice37 & ~slice5; this stretch
        // builds the products of slice37, slice5 and slice21 that slice29 and slice84 then select.
        state.slice164 = state.slice37 | state.slice5;
        // slice149 and slice89 both take slice21 & (slice37 | slice5); slice149 is combined with
        // slice164 next, while slice89 waits for slice114.
        state.slice149 = state.slice21 & state.slice164;
        state.slice89 = state.slice21 & state.slice164;
        state.slice164 = state.slice164 & ~state.slice5;
        state.slice149 = state.slice164 ^ state.slice149;
        state.slice149 = state.slice29 & ~state.slice149;
        state.slice164 = state.slice21 & ~state.slice37;
        state.slice157 = state.slice21 & state.slice37;
        state.slice114 = state.slice5 & ~state.slice37;
        state.slice89 = state.slice114 ^ state.slice89;
        state.slice101 = state.slice89 ^ state.slice101;
        state.slice101 = state.slice84 & state.slice101;
        state.slice114 = state.slice21 & state.slice114;
        state.slice114 = state.slice5 ^ state.slice114;
        // slice89 is reused for slice37 & slice5, and slice157, slice153, slice120, slice122 and
        // slice164 read this value before slice89 is overwritten with slice5 & ~slice89.
        state.slice89 = state.slice37 & state.slice5;
        state.slice157 = state.slice89 ^ state.slice157;
        state.slice157 = state.slice29 & ~state.slice157;
        state.slice157 = state.slice114 ^ state.slice157;
        state.slice153 = state.slice21 & state.slice89;
        state.slice153 = state.slice29 & ~state.slice153;
        state.slice153 = state.slice120 ^ state.slice153;
        state.slice101 = state.slice153 ^ state.slice101;
        // The OR into slice153 has to read slice101 before the next step narrows it; in the other
        // order slice153 would become (slice121 & slice101) | slice121, which is just slice121.
        state.slice153 = state.slice101 | state.slice121;
        state.slice101 = state.slice121 & state.slice101;
        state.slice120 = state.slice21 & ~state.slice89;
        state.slice120 = state.slice29 & ~state.slice120;
        state.slice122 = state.slice21 & ~state.slice89;
        state.slice122 = state.slice37 ^ state.slice122;
        state.slice96 = state.slice122 ^ state.slice96;
        state.slice96 = state.slice84 & ~state.slice96;
        state.slice164 = state.slice89 ^ state.slice164;
        state.slice122 = state.slice29 & state.slice164;
        state.slice122 = state.slice114 ^ state.slice122;
        state.slice122 = state.slice84 & ~state.slice122;
        state.slice164 = state.slice29 & state.slice164;
        // slice5 & ~(slice37 & slice5) reduces to slice5 & ~slice37, which goes into slice67 here
        // and into slice89 again a few steps on.
        state.slice89 = state.slice5 & ~state.slice89;
        state.slice67 = state.slice89 ^ state.slice67;
        state.slice164 = state.slice67 ^ state.slice164;
        state.slice164 = state.slice84 & ~state.slice164;
        state.slice164 = state.slice157 ^ state.slice164;
        state.slice89 = state.slice21 & ~state.slice89;
        state.slice89 = state.slice37 ^ state.slice89;
        state.slice149 = state.slice89 ^ state.slice149;
        state.slice96 = state.slice149 ^ state.slice96;
        // As with slice153, slice149 takes the OR of slice96 and slice121 before slice96 is
        // narrowed to slice121 & slice96, so the OR still sees the unnarrowed value.
        state.slice149 = state.slice96 | state.slice121;
        state.slice149 = state.slice164 ^ state.slice149;
        // slice149 also takes in slice48, which was updated by XOR earlier in the method, so
        // slice149 here depends on both chains.
        state.slice149 = state.slice149 ^ state.slice48;
        state.slice158 = state.slice149 & ~state.slice158;
        state.slice96 = state.slice121 & state.slice96;
        state.slice96 = state.slice164 ^ state.slice96;
        // slice34 is updated here; the earlier steps that masked with slice34 used its entry
        // value, while every later reference sees this one.
        state.slice34 = state.slice96 ^ state.slice34;
        // slice96 reuses slice118 = slice2 & ~slice135 and keeps only lanes where the new slice34
        // is 0.
        state.slice96 = state.slice118 & ~state.slice34;
        state.slice120 = state.slice89 ^ state.slice120;
        state.slice122 = state.slice120 ^ state.slice122;
        // slice52 and slice62 are updated from two sums that share slice122, one with slice101 and
        // one with slice153.
        state.slice101 = state.slice122 ^ state.slice101;
        state.slice52 = state.slice101 ^ state.slice52;
        state.slice153 = state.slice122 ^ state.slice153;
        state.slice62 = state.slice153 ^ state.slice62;
        state.slice153 = state.slice62 & ~state.slice0;
        state.slice153 = state.slice0 ^ state.slice153;
        state.slice122 = state.slice62 & state.slice0;
        // slice88 finally combines slice45 ^ slice29 with the updated slice37, passes through
        // slice129 and slice7, and is XORed into slice70 and then slice22.
        state.slice88 = state.slice37 | state.slice88;
        state.slice88 = state.slice129 ^ state.slice88;
        state.slice88 = state.slice7 & ~state.slice88;
        state.slice88 = state.slice146 ^ state.slice88;
        state.slice70 = state.slice88 ^ state.slice70;
        state.slice22 = state.slice70 ^ state.slice22;
        // slice98 reads its entry value once here; the resulting chain goes into slice4, after
        // which slice98 is reused for slice4 & slice20.
        state.slice98 = state.slice37 | state.slice98;
        state.slice98 = state.slice77 ^ state.slice98;
        state.slice98 = state.slice7 & ~state.slice98;
        state.slice98 = state.slice104 ^ state.slice98;
        state.slice98 = state.slice61 & ~state.slice98;
        state.slice98 = state.slice112 ^ state.slice98;
        state.slice4 = state.slice98 ^ state.slice4;
        // The new slice4 and slice20 are split into lane classes: slice98 is both set, slice104
        // only slice4, slice146 exactly one, slice129 either. slice112 and slice70 reduce to
        // slice20 & ~slice4, and slice101 to slice4 & ~slice20. With slice4 = 1 and slice20 = 0:
        // slice98 = 0, slice104 = 1, slice129 = 1, slice101 = 1.
        state.slice98 = state.slice4 & state.slice20;
        state.slice112 = state.slice20 & ~state.slice98;
        state.slice104 = state.slice4 & ~state.slice20;
        state.slice77 = state.slice104 & ~state.slice36;
        state.slice70 = state.slice20 & ~state.slice4;
        state.slice88 = state.slice36 & state.slice70;
        state.slice146 = state.slice4 ^ state.slice20;
        state.slice129 = state.slice20 | state.slice4;
        state.slice101 = state.slice129 & ~state.slice20;
        // slice139, still slice45 & slice29, is widened with slice37 and passes through slice113,
        // slice7, slice103 and slice61 before collecting slice159 and updating slice16.
        state.slice139 = state.slice37 | state.slice139;
        state.slice139 = state.slice113 ^ state.slice139;
        state.slice139 = state.slice139 & state.slice7;
        state.slice139 = state.slice103 ^ state.slice139;
        state.slice139 = state.slice139 & state.slice61;
        state.slice139 = state.slice159 ^ state.slice139;
        state.slice16 = state.slice139 ^ state.slice16;
        state.slice107 = state.slice48 & ~state.slice107;
        state.slice107 = state.slice13 ^ state.slice107;
        state.slice107 = state.slice86 | state.slice107;
        state.slice111 = state.slice48 & state.slice111;
        state.slice111 = state.slice110 ^ state.slice111;
        state.slice150 = state.slice111 ^ state.slice150;
        // slice15 is updated and drives this block together with slice39, slice61 and slice31;
        // slice150 is reused for slice15 ^ slice39.
        state.slice15 = state.slice150 ^ state.slice15;
        state.slice150 = state.slice15 ^ state.slice39;
        state.slice111 = state.slice150 & state.slice31;
        state.slice111 = state.slice151 ^ state.slice111;
        state.slice71 = state.slice111 ^ state.slice71;
        // slice111 = slice15 & ~slice61 is read by slice151, slice110 and slice13 before it is
        // widened to slice39 | slice111, so those three see the narrower value.
        state.slice111 = state.slice15 & ~state.slice61;
        state.slice151 = state.slice61 | state.slice111;
        state.slice151 = state.slice151 & ~state.slice39;
        // slice110 = (slice111 & ~slice39) ^ slice111 reduces to slice111 & slice39, and then
        // keeps only lanes where slice31 is 1.
        state.slice110 = state.slice111 & ~state.slice39;
        state.slice110 = state.slice111 ^ state.slice110;
        state.slice110 = state.slice110 & state.slice31;
        state.slice13 = state.slice111 ^ state.slice39;
        state.slice13 = state.slice31 & state.slice13;
        state.slice111 = state.slice39 | state.slice111;
        state.slice139 = state.slice15 ^ state.slice61;
        state.slice136 = state.slice139 ^ state.slice136;
        // slice159 is computed as slice15 & ~slice39 and spent on slice68, then computed again
        // from the same unchanged operands before it is XORed with slice139.
        state.slice159 = state.slice15 & ~state.slice39;
        state.slice68 = state.slice159 ^ state.slice68;
        state.slice68 = state.slice68 & ~state.slice23;
        state.slice159 = state.slice15 & ~state.slice39;
        state.slice159 = state.slice139 ^ state.slice159;
        state.slice159 = state.slice159 & state.slice31;
        state.slice159 = state.slice151 ^ state.slice159;
        state.slice159 = state.slice23 | state.slice159;
        // slice151 = slice15 | slice61 is read by slice103 before being widened with slice39 and
        // XORed with slice15.
        state.slice151 = state.slice15 | state.slice61;
        state.slice103 = state.slice31 & ~state.slice151;
        state.slice103 = state.slice150 ^ state.slice103;
        state.slice79 = state.slice103 ^ state.slice79;
        state.slice151 = state.slice39 | state.slice151;
        state.slice151 = state.slice15 ^ state.slice151;
        // slice103 = slice61 & ~slice15, so slice150 = slice61 & ~slice103 reduces to slice61 &
        // slice15; after slice39 and slice103 are mixed in, it is gated by slice31, XORed with
        // slice139 and folded into slice160.
        state.slice103 = state.slice61 & ~state.slice15;
        state.slice150 = state.slice61 & ~state.slice103;
        state.slice150 = state.slice39 | state.slice150;
        state.slice150 = state.slice103 ^ state.slice150;
        state.slice150 = state.slice31 & state.slice150;
        state.slice150 = state.slice139 ^ state.slice150;
        state.slice160 = state.slice150 ^ state.slice160;
        // slice76's entry value is read once and folded with slice103; the chain is then gated by
        // slice23 and slice7 and XORed, through slice79, into slice32.
        state.slice76 = state.slice103 ^ state.slice76;
        state.slice76 = state.slice76 & ~state.slice23;
        state.slice76 = state.slice110 ^ state.slice76;
        state.slice76 = state.slice7 & ~state.slice76;
        state.slice76 = state.slice79 ^ state.slice76;
        // slice32 is updated and immediately paired with slice16: slice76 = slice32 & ~slice16,
        // slice150 = both, slice120 = slice16 & ~slice32, slice164 = exactly one, slice113 =
        // either.
        state.slice32 = state.slice76 ^ state.slice32;
        state.slice76 = state.slice32 & ~state.slice16;
        // slice79 = slice32 & ~(slice32 & ~slice16) reduces to slice32 & slice16, the same value
        // slice150 receives two steps later.
        state.slice79 = state.slice32 & ~state.slice76;
        state.slice110 = state.slice0 | state.slice32;
        state.slice150 = state.slice32 & state.slice16;
        state.slice139 = state.slice150 & state.slice0;
        state.slice113 = state.slice16 | state.slice32;
        state.slice120 = state.slice16 & ~state.slice32;
        // slice89 = (slice16 & ~slice32) | slice32 reduces to slice16 | slice32, the same value as
        // slice113.
        state.slice89 = state.slice120 | state.slice32;
        state.slice164 = state.slice16 ^ state.slice32;
        state.slice157 = state.slice0 | state.slice164;
        // slice103 still holds slice61 & ~slice15 and is widened with slice39 before joining
        // slice13 and slice142 on the way into slice50.
        state.slice103 = state.slice39 | state.slice103;
        state.slice13 = state.slice103 ^ state.slice13;
        state.slice142 = state.slice13 ^ state.slice142;
        state.slice142 = state.slice7 & state.slice142;
        state.slice142 = state.slice160 ^ state.slice142;
        state.slice50 = state.slice142 ^ state.slice50;
        // slice142 is reused for slice15 & slice61; it reaches slice111 here and, after clearing
        // the lanes set in slice39, feeds slice103 and slice151 further down.
        state.slice142 = state.slice15 & state.slice61;
        state.slice111 = state.slice142 ^ state.slice111;
        state.slice111 = state.slice31 | state.slice111;
        state.slice111 = state.slice128 ^ state.slice111;
        state.slice94 = state.slice111 ^ state.slice94;
        state.slice94 = state.slice94 & state.slice7;
        state.slice94 = state.slice71 ^ state.slice94;
        // slice28 is updated and, together with slice6 and slice36, produces the sub-terms
        // slice94, slice71, slice111, slice128, slice160 and slice13 that the slice44 and slice60
        // blocks use later.
        state.slice28 = state.slice94 ^ state.slice28;
        state.slice94 = state.slice28 | state.slice6;
        state.slice94 = state.slice36 & ~state.slice94;
        state.slice71 = state.slice28 | state.slice36;
        state.slice111 = state.slice28 | state.slice6;
        state.slice128 = state.slice6 & ~state.slice28;
        // slice160 and slice128 both become slice6 & ~slice28 & ~slice36; they diverge later,
        // slice160 taking in slice13 and slice128 taking in slice126.
        state.slice160 = state.slice128 & ~state.slice36;
        state.slice128 = state.slice128 & ~state.slice36;
        // slice13 = slice6 & ~slice28 covers the same lanes as slice128 before the slice36 lanes
        // were cleared from it.
        state.slice13 = state.slice6 & ~state.slice28;
        state.slice142 = state.slice142 & ~state.slice39;
        state.slice103 = state.slice142 & state.slice31;
        state.slice103 = state.slice136 ^ state.slice103;
        state.slice68 = state.slice103 ^ state.slice68;
        state.slice68 = state.slice7 & ~state.slice68;
        state.slice142 = state.slice31 & ~state.slice142;
        state.slice142 = state.slice151 ^ state.slice142;
        state.slice159 = state.slice142 ^ state.slice159;
        state.slice68 = state.slice159 ^ state.slice68;
        // slice54 absorbs the slice68 chain; slice68 is then reused for slice54 & ~slice0.
        state.slice54 = state.slice68 ^ state.slice54;
        state.slice68 = state.slice54 & ~state.slice0;
        state.slice115 = state.slice48 & ~state.slice115;
        state.slice115 = state.slice95 ^ state.slice115;
        state.slice107 = state.slice115 ^ state.slice107;
        // slice19 is updated and drives the block down to slice24, mostly as x & ~slice19 or
        // slice19 | x, where slice162, slice92, slice91, slice35, slice116, slice134, slice125 and
        // slice163 are read at their entry values.
        state.slice19 = state.slice107 ^ state.slice19;
        state.slice107 = state.slice3 & ~state.slice19;
        state.slice107 = state.slice134 ^ state.slice107;
        state.slice107 = state.slice107 & ~state.slice11;
        state.slice162 = state.slice19 | state.slice162;
        state.slice162 = state.slice91 ^ state.slice162;
        state.slice162 = state.slice162 ^ state.slice11;
        state.slice115 = state.slice92 & ~state.slice19;
        state.slice115 = state.slice116 ^ state.slice115;
        state.slice95 = state.slice19 | state.slice91;
        state.slice95 = state.slice3 ^ state.slice95;
        state.slice108 = state.slice95 ^ state.slice108;
        state.slice95 = state.slice35 & ~state.slice19;
        state.slice95 = state.slice92 ^ state.slice95;
        state.slice95 = state.slice95 & state.slice11;
        state.slice159 = state.slice19 | state.slice35;
        state.slice159 = state.slice91 ^ state.slice159;
        state.slice159 = state.slice11 | state.slice159;
        state.slice142 = state.slice19 | state.slice35;
        state.slice151 = state.slice116 ^ state.slice19;
        state.slice151 = state.slice11 & ~state.slice151;
        state.slice151 = state.slice142 ^ state.slice151;
        state.slice151 = state.slice57 | state.slice151;
        state.slice142 = state.slice3 & ~state.slice19;
        state.slice142 = state.slice11 | state.slice142;
        // (slice134 & ~slice19) ^ slice134 reduces to slice134 & slice19: slice134 = 1 with
        // slice19 = 1 gives 0 ^ 1 = 1, while slice19 = 0 gives 1 ^ 1 = 0. That product feeds
        // slice126, slice107, slice95 and slice161.
        state.slice103 = state.slice134 & ~state.slice19;
        state.slice103 = state.slice134 ^ state.slice103;
        state.slice126 = state.slice103 ^ state.slice126;
        state.slice126 = state.slice57 | state.slice126;
        state.slice107 = state.slice103 ^ state.slice107;
        state.slice107 = state.slice57 | state.slice107;
        state.slice95 = state.slice103 ^ state.slice95;
        state.slice95 = state.slice95 & ~state.slice57;
        state.slice95 = state.slice19 ^ state.slice95;
        state.slice95 = state.slice27 & ~state.slice95;
        state.slice161 = state.slice103 ^ state.slice161;
        // slice103 is reused twice: first as slice11 | slice19 for slice151, then as a term built
        // from slice116 and slice35, ORed with slice57, that joins slice91 before reaching
        // slice151 and slice42.
        state.slice103 = state.slice11 | state.slice19;
        state.slice151 = state.slice103 ^ state.slice151;
        state.slice151 = state.slice27 & ~state.slice151;
        state.slice103 = state.slice116 & ~state.slice19;
        state.slice103 = state.slice35 ^ state.slice103;
        state.slice103 = state.slice103 & state.slice11;
        state.slice103 = state.slice35 ^ state.slice103;
        state.slice103 = state.slice57 | state.slice103;
        state.slice136 = state.slice19 | state.slice91;
        // slice134 is narrowed only now, after slice103 has read its entry value; the new slice134
        // takes slice92 and flows through slice75 toward slice44.
        state.slice134 = state.slice134 & ~state.slice19;
        state.slice134 = state.slice92 ^ state.slice134;
        state.slice75 = state.slice134 ^ state.slice75;
        state.slice75 = state.slice75 & ~state.slice57;
        state.slice75 = state.slice162 ^ state.slice75;
        state.slice162 = state.slice125 & ~state.slice19;
        state.slice162 = state.slice3 ^ state.slice162;
        state.slice162 = state.slice162 & state.slice11;
        state.slice162 = state.slice136 ^ state.slice162;
        state.slice126 = state.slice162 ^ state.slice126;
        // slice116 keeps only lanes where slice19 is 0 and takes in slice91; that term goes into
        // slice91 and slice142 and onward to slice42 and slice38.
        state.slice116 = state.slice116 & ~state.slice19;
        state.slice116 = state.slice91 ^ state.slice116;
        state.slice91 = state.slice11 & ~state.slice116;
        state.slice91 = state.slice115 ^ state.slice91;
        state.slice103 = state.slice91 ^ state.slice103;
        state.slice151 = state.slice103 ^ state.slice151;
        // slice42 and slice38 are each updated once here, from the slice151 and slice95 sums, and
        // both are read again by later blocks.
        state.slice42 = state.slice151 ^ state.slice42;
        state.slice142 = state.slice116 ^ state.slice142;
        state.slice107 = state.slice142 ^ state.slice107;
        state.slice95 = state.slice107 ^ state.slice95;
        state.slice38 = state.slice95 ^ state.slice38;
        state.slice163 = state.slice19 | state.slice163;
        state.slice163 = state.slice125 ^ state.slice163;
        state.slice159 = state.slice163 ^ state.slice159;
        state.slice159 = state.slice159 & ~state.slice57;
        state.slice159 = state.slice161 ^ state.slice159;
        state.slice159 = state.slice27 & ~state.slice159;
        state.slice159 = state.slice126 ^ state.slice159;
        // slice24 is updated and then drives the long stretch that follows, almost always paired
        // with slice2, slice135, slice32 or slice0.
        state.slice24 = state.slice159 ^ state.slice24;
        // slice159 = slice2 | slice24 is XORed into slice93, which still holds slice135 | slice2,
        // and that sum joins slice158 before slice32 masks it.
        state.slice159 = state.slice2 | state.slice24;
        state.slice93 = state.slice159 ^ state.slice93;
        state.slice158 = state.slice93 ^ state.slice158;
        state.slice158 = state.slice32 & ~state.slice158;
        state.slice159 = state.slice135 | state.slice159;
        state.slice159 = state.slice149 | state.slice159;
        state.slice89 = state.slice24 & state.slice89;
        state.slice89 = state.slice32 ^ state.slice89;
        state.slice126 = state.slice135 | state.slice24;
        state.slice161 = state.slice24 & state.slice120;
        state.slice125 = state.slice2 ^ state.slice24;
        state.slice95 = state.slice149 | state.slice125;
        state.slice107 = state.slice125 & ~state.slice135;
        state.slice107 = state.slice2 ^ state.slice107;
        state.slice142 = state.slice125 ^ state.slice135;
        state.slice116 = state.slice125 & ~state.slice135;
        state.slice151 = state.slice24 & state.slice32;
        state.slice151 = state.slice0 | state.slice151;
        state.slice151 = state.slice89 ^ state.slice151;
        // slice89 = slice2 & ~slice24 is read by slice103, slice159 and slice91 before it is
        // narrowed by slice149; slice91 = slice89 | slice24 reduces to slice2 | slice24.
        state.slice89 = state.slice2 & ~state.slice24;
        state.slice103 = state.slice89 & ~state.slice135;
        state.slice103 = state.slice103 & ~state.slice149;
        state.slice159 = state.slice89 ^ state.slice159;
        state.slice159 = state.slice32 & ~state.slice159;
        state.slice91 = state.slice89 | state.slice24;
        state.slice115 = state.slice91 ^ state.slice135;
        state.slice103 = state.slice115 ^ state.slice103;
        state.slice89 = state.slice89 & ~state.slice149;
        state.slice89 = state.slice93 ^ state.slice89;
        state.slice89 = state.slice32 & state.slice89;
        state.slice89 = state.slice103 ^ state.slice89;
        // slice103 = slice24 & slice2 is the both-set class; slice115 = (slice103 & ~slice135) ^
        // slice103 then reduces to slice103 & slice135, the lanes where slice24, slice2 and
        // slice135 are all 1.
        state.slice103 = state.slice24 & state.slice2;
        state.slice93 = state.slice103 & ~state.slice149;
        state.slice93 = state.slice107 ^ state.slice93;
        state.slice93 = state.slice32 & ~state.slice93;
        state.slice115 = state.slice103 & ~state.slice135;
        state.slice115 = state.slice103 ^ state.slice115;
        state.slice95 = state.slice115 ^ state.slice95;
        state.slice95 = state.slice32 & ~state.slice95;
        state.slice115 = state.slice115 & ~state.slice149;
        state.slice115 = state.slice126 ^ state.slice115;
        state.slice93 = state.slice115 ^ state.slice93;
        state.slice103 = state.slice149 | state.slice103;
        state.slice103 = state.slice142 ^ state.slice103;
        state.slice159 = state.slice103 ^ state.slice159;
        // slice103 is reused for slice164 ^ slice24, which later becomes the base of slice142 and
        // slice150 in the slice0 block below.
        state.slice103 = state.slice164 ^ state.slice24;
        state.slice142 = state.slice24 & ~state.slice120;
        state.slice142 = state.slice150 ^ state.slice142;
        state.slice115 = state.slice24 & state.slice150;
        state.slice157 = state.slice115 ^ state.slice157;
        state.slice115 = state.slice24 & ~state.slice135;
        state.slice140 = state.slice24 ^ state.slice140;
        state.slice126 = state.slice149 & ~state.slice140;
        state.slice126 = state.slice107 ^ state.slice126;
        state.slice95 = state.slice126 ^ state.slice95;
        state.slice126 = state.slice24 & ~state.slice164;
        state.slice126 = state.slice164 ^ state.slice126;
        state.slice113 = state.slice24 & ~state.slice113;
        state.slice113 = state.slice120 ^ state.slice113;
        // slice107 = slice24 & ~slice2, so slice162 = slice24 & ~slice107 reduces to slice24 &
        // slice2, the both-set class computed earlier.
        state.slice107 = state.slice24 & ~state.slice2;
        state.slice162 = state.slice24 & ~state.slice107;
        state.slice136 = state.slice135 | state.slice162;
        state.slice136 = state.slice125 ^ state.slice136;
        state.slice136 = state.slice136 & ~state.slice149;
        state.slice136 = state.slice140 ^ state.slice136;
        state.slice158 = state.slice136 ^ state.slice158;
        state.slice116 = state.slice162 ^ state.slice116;
        state.slice115 = state.slice162 ^ state.slice115;
        // slice162 = (slice107 & ~slice135) ^ slice107 reduces to slice107 & slice135, and
        // slice140 = (slice135 | slice107) ^ slice107 reduces to slice135 & ~slice107.
        state.slice162 = state.slice107 & ~state.slice135;
        state.slice162 = state.slice107 ^ state.slice162;
        state.slice136 = state.slice32 & ~state.slice162;
        state.slice140 = state.slice135 | state.slice107;
        state.slice140 = state.slice107 ^ state.slice140;
        state.slice140 = state.slice149 & ~state.slice140;
        state.slice140 = state.slice125 ^ state.slice140;
        state.slice136 = state.slice140 ^ state.slice136;
        state.slice140 = state.slice149 | state.slice107;
        state.slice140 = state.slice115 ^ state.slice140;
        state.slice140 = state.slice32 & state.slice140;
        state.slice140 = state.slice162 ^ state.slice140;
        // slice107 is rebuilt one last time from slice135, slice91, slice149 and slice116 and then
        // XORed with slice32; it keeps that value until it is XORed with a slice40-masked term.
        state.slice107 = state.slice135 | state.slice107;
        state.slice107 = state.slice91 ^ state.slice107;
        state.slice107 = state.slice149 | state.slice107;
        state.slice107 = state.slice116 ^ state.slice107;
        state.slice107 = state.slice107 ^ state.slice32;
        // From here slice0 becomes the main mask: slice116, slice91, slice113, slice79, slice161,
        // slice76, slice142, slice120 and slice150 each combine a slice24 or slice32 term with
        // slice0, and they are consumed in the block that slice8 gates.
        state.slice116 = state.slice24 & ~state.slice76;
        state.slice116 = state.slice79 ^ state.slice116;
        state.slice91 = state.slice0 | state.slice116;
        state.slice91 = state.slice113 ^ state.slice91;
        state.slice116 = state.slice0 | state.slice116;
        state.slice116 = state.slice76 ^ state.slice116;
        state.slice113 = state.slice24 & ~state.slice32;
        state.slice113 = state.slice120 ^ state.slice113;
        state.slice113 = state.slice0 | state.slice113;
        state.slice113 = state.slice142 ^ state.slice113;
        state.slice79 = state.slice24 & ~state.slice79;
        state.slice79 = state.slice164 ^ state.slice79;
        state.slice79 = state.slice0 | state.slice79;
        state.slice79 = state.slice161 ^ state.slice79;
        // slice161 = (slice24 & ~slice32) ^ slice32 reduces to slice24 | slice32: where slice32 is
        // 1 the first part is 0 and the XOR gives 1, otherwise the lane keeps slice24.
        state.slice161 = state.slice24 & ~state.slice32;
        state.slice161 = state.slice32 ^ state.slice161;
        state.slice164 = state.slice161 & ~state.slice0;
        state.slice164 = state.slice24 ^ state.slice164;
        state.slice161 = state.slice0 | state.slice161;
        // slice76 still holds slice32 & ~slice16, so slice24 & slice76 keeps lanes where slice24
        // and slice32 are 1 and slice16 is 0, before slice32 is XORed in.
        state.slice76 = state.slice24 & state.slice76;
        state.slice76 = state.slice32 ^ state.slice76;
        state.slice161 = state.slice76 ^ state.slice161;
        state.slice142 = state.slice0 | state.slice76;
        state.slice142 = state.slice103 ^ state.slice142;
        state.slice120 = state.slice24 & ~state.slice32;
        state.slice120 = state.slice0 | state.slice120;
        state.slice120 = state.slice126 ^ state.slice120;
        state.slice150 = state.slice24 & state.slice150;
        state.slice150 = state.slice16 ^ state.slice150;
        state.slice150 = state.slice0 & state.slice150;
        state.slice150 = state.slice103 ^ state.slice150;
        // slice87's entry value is read once, combined with slice163, slice57, slice108, slice27
        // and slice75, and the result is XORed into slice44.
        state.slice87 = state.slice163 ^ state.slice87;
        state.slice87 = state.slice57 | state.slice87;
        state.slice87 = state.slice108 ^ state.slice87;
        state.slice87 = state.slice87 & state.slice27;
        state.slice87 = state.slice75 ^ state.slice87;
        // slice44 is updated and paired with slice6, slice28 and slice36: slice87 and slice75 hold
        // the two one-sided parts of slice44 ^ slice6, slice162 the both-set lanes and slice67 the
        // either-set lanes.
        state.slice44 = state.slice87 ^ state.slice44;
        state.slice87 = state.slice44 & ~state.slice6;
        state.slice75 = state.slice6 & ~state.slice44;
        // slice108 = (slice75 & ~slice28) ^ slice75 reduces to slice75 & slice28, and then the
        // lanes set in slice36 are cleared.
        state.slice108 = state.slice75 & ~state.slice28;
        state.slice108 = state.slice75 ^ state.slice108;
        state.slice108 = state.slice108 & ~state.slice36;
        state.slice75 = state.slice75 & ~state.slice28;
        state.slice75 = state.slice87 ^ state.slice75;
        // slice163 and slice75 both become slice75 & ~slice36 and then go separate ways, slice75
        // taking slice111 and slice163 a later slice87 value.
        state.slice163 = state.slice75 & ~state.slice36;
        state.slice75 = state.slice75 & ~state.slice36;
        state.slice103 = state.slice44 ^ state.slice6;
        state.slice126 = state.slice103 & ~state.slice28;
        state.slice162 = state.slice44 & state.slice6;
        // slice115 = slice6 & ~(slice44 & slice6) reduces to slice6 & ~slice44, the same lanes
        // slice75 held before the slice28 lanes were cleared from it.
        state.slice115 = state.slice6 & ~state.slice162;
        state.slice71 = state.slice115 ^ state.slice71;
        state.slice125 = state.slice28 | state.slice115;
        state.slice125 = state.slice87 ^ state.slice125;
        state.slice125 = state.slice125 ^ state.slice36;
        state.slice111 = state.slice115 ^ state.slice111;
        state.slice134 = state.slice111 & ~state.slice36;
        state.slice75 = state.slice111 ^ state.slice75;
        state.slice13 = state.slice162 ^ state.slice13;
        state.slice160 = state.slice13 ^ state.slice160;
        state.slice92 = state.slice162 & ~state.slice28;
        state.slice92 = state.slice92 & ~state.slice36;
        state.slice92 = state.slice115 ^ state.slice92;
        state.slice115 = state.slice28 | state.slice162;
        state.slice67 = state.slice6 | state.slice44;
        state.slice114 = state.slice67 & ~state.slice28;
        // slice123 = (slice28 | slice67) ^ slice67 reduces to slice28 & ~slice67, while slice59
        // uses the plain OR of the same pair.
        state.slice123 = state.slice28 | state.slice67;
        state.slice123 = state.slice67 ^ state.slice123;
        state.slice123 = state.slice123 ^ state.slice36;
        state.slice59 = state.slice28 | state.slice67;
        state.slice59 = state.slice87 ^ state.slice59;
        state.slice72 = state.slice59 ^ state.slice72;
        state.slice59 = state.slice67 & ~state.slice28;
        state.slice59 = state.slice162 ^ state.slice59;
        state.slice59 = state.slice59 & ~state.slice36;
        // Because slice67 = slice6 | slice44, slice87 = slice67 & ~slice6 reduces to slice44 &
        // ~slice6, the value slice87 first held in this block.
        state.slice87 = state.slice67 & ~state.slice6;
        state.slice163 = state.slice87 ^ state.slice163;
        state.slice126 = state.slice87 ^ state.slice126;
        state.slice128 = state.slice126 ^ state.slice128;
        state.slice126 = state.slice36 & ~state.slice126;
        state.slice126 = state.slice111 ^ state.slice126;
        state.slice111 = state.slice28 | state.slice87;
        state.slice111 = state.slice162 ^ state.slice111;
        state.slice134 = state.slice111 ^ state.slice134;
        state.slice114 = state.slice87 ^ state.slice114;
        state.slice114 = state.slice36 | state.slice114;
        state.slice114 = state.slice13 ^ state.slice114;
        state.slice67 = state.slice28 | state.slice67;
        state.slice67 = state.slice103 ^ state.slice67;
        state.slice59 = state.slice67 ^ state.slice59;
        // slice48 still holds the value it took by XOR near the start; slice78 and slice69 are
        // read at their entry values since nothing earlier writes them, and the result goes
        // through slice86 and slice131 into slice1.
        state.slice48 = state.slice78 & state.slice48;
        state.slice48 = state.slice69 ^ state.slice48;
        state.slice86 = state.slice48 | state.slice86;
        state.slice86 = state.slice131 ^ state.slice86;
        // slice1 is updated and pairs with slice17, slice25, slice33 and slice9 through the block
        // that ends in slice40 and slice26.
        state.slice1 = state.slice86 ^ state.slice1;
        // slice131 = slice17 & ~(slice17 & slice1) reduces to slice17 & ~slice1 before slice25 and
        // slice33 are applied.
        state.slice86 = state.slice17 & state.slice1;
        state.slice131 = state.slice17 & ~state.slice86;
        state.slice131 = state.slice25 | state.slice131;
        state.slice131 = state.slice33 & state.slice131;
        state.slice73 = state.slice86 ^ state.slice73;
        state.slice73 = state.slice33 & ~state.slice73;
        state.slice133 = state.slice73 ^ state.slice133;
        state.slice133 = state.slice63 | state.slice133;
        // slice73 = (slice86 & ~slice25) ^ slice86 reduces to slice86 & slice25. The next two
        // steps split it by slice33, slice86 taking the lanes where slice33 is 1 and slice73 those
        // where it is 0; the product must be taken before slice73 is overwritten.
        state.slice73 = state.slice86 & ~state.slice25;
        state.slice73 = state.slice86 ^ state.slice73;
        state.slice86 = state.slice33 & state.slice73;
        state.slice73 = state.slice33 & ~state.slice73;
        // slice48 is reused for slice1 ^ slice17; slice69 gets slice25 | slice48, and slice78 =
        // (slice25 | slice48) ^ slice48 reduces to slice25 & ~slice48.
        state.slice48 = state.slice1 ^ state.slice17;
        state.slice69 = state.slice25 | state.slice48;
        state.slice78 = state.slice25 | state.slice48;
        state.slice78 = state.slice48 ^ state.slice78;
        state.slice78 = state.slice33 & ~state.slice78;
        state.slice67 = state.slice48 & ~state.slice25;
        state.slice67 = state.slice48 ^ state.slice67;
        state.slice86 = state.slice67 ^ state.slice86;
        state.slice131 = state.slice67 ^ state.slice131;
        state.slice85 = state.slice48 ^ state.slice85;
        state.slice78 = state.slice85 ^ state.slice78;
        state.slice78 = state.slice9 | state.slice78;
        state.slice78 = state.slice131 ^ state.slice78;
        state.slice78 = state.slice63 | state.slice78;
        // slice85 is split by slice33: the product goes to slice131 first, then slice85 keeps only
        // lanes where slice33 is 0.
        state.slice131 = state.slice33 & state.slice85;
        state.slice85 = state.slice85 & ~state.slice33;
        state.slice48 = state.slice25 | state.slice48;
        state.slice48 = state.slice1 ^ state.slice48;
        state.slice67 = state.slice1 & ~state.slice17;
        state.slice67 = state.slice67 ^ state.slice25;
        state.slice85 = state.slice67 ^ state.slice85;
        state.slice103 = state.slice25 | state.slice1;
        state.slice103 = state.slice33 & ~state.slice103;
        state.slice103 = state.slice48 ^ state.slice103;
        state.slice103 = state.slice103 & ~state.slice9;
        // slice48 = slice1 | slice17 is read by slice13 before slice48 & ~slice17 narrows it to
        // slice1 & ~slice17.
        state.slice48 = state.slice1 | state.slice17;
        state.slice13 = state.slice33 & state.slice48;
        state.slice13 = state.slice67 ^ state.slice13;
        state.slice103 = state.slice13 ^ state.slice103;
        state.slice48 = state.slice48 & ~state.slice17;
        state.slice131 = state.slice48 ^ state.slice131;
        state.slice131 = state.slice9 | state.slice131;
        state.slice131 = state.slice86 ^ state.slice131;
        state.slice131 = state.slice63 & state.slice131;
        // slice65's entry value is read once and, with slice97, is XORed into slice60.
        state.slice65 = state.slice1 | state.slice65;
        state.slice65 = state.slice97 ^ state.slice65;
        // slice60 is updated and then selects lanes from the sub-terms built around slice44,
        // slice28 and slice36, producing the values XORed into slice3, slice23 and slice5.
        state.slice60 = state.slice65 ^ state.slice60;
        state.slice65 = state.slice38 | state.slice60;
        state.slice128 = state.slice60 & ~state.slice128;
        state.slice128 = state.slice75 ^ state.slice128;
        state.slice71 = state.slice60 & state.slice71;
        state.slice71 = state.slice108 ^ state.slice71;
        state.slice71 = state.slice71 | state.slice52;
        state.slice108 = state.slice60 & ~state.slice22;
        state.slice75 = state.slice22 | state.slice108;
        state.slice94 = state.slice60 & ~state.slice94;
        state.slice94 = state.slice134 ^ state.slice94;
        state.slice115 = state.slice60 & ~state.slice115;
        state.slice115 = state.slice163 ^ state.slice115;
        state.slice115 = state.slice52 | state.slice115;
        state.slice163 = state.slice22 | state.slice60;
        state.slice92 = state.slice60 & state.slice92;
        state.slice92 = state.slice125 ^ state.slice92;
        state.slice71 = state.slice92 ^ state.slice71;
        state.slice3 = state.slice71 ^ state.slice3;
        state.slice59 = state.slice60 & ~state.slice59;
        state.slice59 = state.slice126 ^ state.slice59;
        state.slice115 = state.slice59 ^ state.slice115;
        // slice115 is XORed with slice17 but stored back in slice115, not in slice17; this value
        // later selects lanes with slice89 and splits slice134.
        state.slice115 = state.slice115 ^ state.slice17;
        // slice59 = slice60 & slice22 and slice126 = slice22 & ~slice60, so slice92 = slice22 &
        // ~slice126 reduces to slice22 & slice60 again.
        state.slice59 = state.slice60 & state.slice22;
        state.slice126 = state.slice22 & ~state.slice60;
        state.slice71 = state.slice38 & ~state.slice126;
        state.slice92 = state.slice22 & ~state.slice126;
        state.slice72 = state.slice60 & state.slice72;
        state.slice72 = state.slice123 ^ state.slice72;
        state.slice72 = state.slice52 | state.slice72;
        state.slice72 = state.slice94 ^ state.slice72;
        state.slice23 = state.slice72 ^ state.slice23;
        state.slice160 = state.slice60 & state.slice160;
        state.slice160 = state.slice114 ^ state.slice160;
        state.slice160 = state.slice160 & ~state.slice52;
        state.slice160 = state.slice128 ^ state.slice160;
        state.slice5 = state.slice160 ^ state.slice5;
        state.slice160 = state.slice60 ^ state.slice22;
        // slice127's entry value, with slice80, goes into slice10; slice127 is then reused, and
        // (slice25 | slice1) ^ slice1 reduces to slice25 & ~slice1.
        state.slice127 = state.slice1 | state.slice127;
        state.slice127 = state.slice80 ^ state.slice127;
        state.slice10 = state.slice127 ^ state.slice10;
        state.slice127 = state.slice1 & ~state.slice25;
        state.slice127 = state.slice17 ^ state.slice127;
        state.slice73 = state.slice127 ^ state.slice73;
        state.slice127 = state.slice25 | state.slice1;
        state.slice127 = state.slice1 ^ state.slice127;
        state.slice80 = state.slice33 & ~state.slice127;
        state.slice80 = state.slice69 ^ state.slice80;
        state.slice80 = state.slice9 | state.slice80;
        // slice137 likewise carries its entry value and slice152 into slice8, which then gates the
        // slice0 terms built earlier.
        state.slice137 = state.slice1 | state.slice137;
        state.slice137 = state.slice152 ^ state.slice137;
        state.slice8 = state.slice137 ^ state.slice8;
        // Each pair here takes slice8 & x or slice8 & ~x, XORs a partner, and applies slice62
        // through &, | or &~; the results merge into slice76 for slice41, slice157 for slice27,
        // slice151 for slice31 and slice120 for slice84.
        state.slice151 = state.slice8 & state.slice151;
        state.slice151 = state.slice116 ^ state.slice151;
        state.slice151 = state.slice62 & state.slice151;
        state.slice157 = state.slice8 & state.slice157;
        state.slice157 = state.slice79 ^ state.slice157;
        state.slice157 = state.slice157 | state.slice62;
        state.slice76 = state.slice8 & state.slice76;
        state.slice76 = state.slice139 ^ state.slice76;
        state.slice76 = state.slice62 | state.slice76;
        state.slice120 = state.slice8 & state.slice120;
        state.slice120 = state.slice91 ^ state.slice120;
        state.slice120 = state.slice120 & ~state.slice62;
        state.slice161 = state.slice8 & state.slice161;
        state.slice161 = state.slice113 ^ state.slice161;
        state.slice76 = state.slice161 ^ state.slice76;
        state.slice41 = state.slice76 ^ state.slice41;
        state.slice164 = state.slice8 & ~state.slice164;
        state.slice164 = state.slice142 ^ state.slice164;
        state.slice157 = state.slice164 ^ state.slice157;
        state.slice27 = state.slice157 ^ state.slice27;
        state.slice157 = state.slice5 & ~state.slice27;
        state.slice157 = state.slice5 ^ state.slice157;
        state.slice142 = state.slice27 | state.slice5;
        state.slice76 = state.slice5 ^ state.slice27;
        state.slice161 = state.slice5 & ~state.slice27;
        state.slice151 = state.slice164 ^ state.slice151;
        state.slice31 = state.slice151 ^ state.slice31;
        state.slice110 = state.slice8 & state.slice110;
        state.slice110 = state.slice150 ^ state.slice110;
        state.slice120 = state.slice110 ^ state.slice120;
        state.slice84 = state.slice120 ^ state.slice84;
        state.slice120 = state.slice5 | state.slice84;
        state.slice110 = state.slice5 & ~state.slice84;
        // slice64's entry value is masked by ~slice1 and XORed with slice145 into slice58; slice64
        // and slice145 are then reused for slice42 & slice58 and slice34 ^ slice58.
        state.slice64 = state.slice64 & ~state.slice1;
        state.slice64 = state.slice145 ^ state.slice64;
        state.slice58 = state.slice64 ^ state.slice58;
        state.slice64 = state.slice42 & state.slice58;
        state.slice145 = state.slice34 ^ state.slice58;
        state.slice150 = state.slice42 & state.slice145;
        // The updated slice58 is split against slice34: slice151 is only slice34, slice91 only
        // slice58, slice113 either. slice164 = slice58 | slice151 reduces to slice58 | slice34,
        // and slice139 = slice58 & ~slice91 to slice58 & slice34.
        state.slice151 = state.slice34 & ~state.slice58;
        state.slice164 = state.slice58 | state.slice151;
        state.slice113 = state.slice34 | state.slice58;
        state.slice91 = state.slice58 & ~state.slice34;
        state.slice139 = state.slice58 & ~state.slice91;
        state.slice79 = state.slice50 & ~state.slice91;
        // slice116 = slice1 & ~slice25 is used twice: here it goes through slice33, slice9 and
        // slice85 into slice133 and slice40, and further down it is gated by slice33 again on the
        // way to slice26.
        state.slice116 = state.slice1 & ~state.slice25;
        state.slice137 = state.slice116 & ~state.slice33;
        state.slice137 = state.slice9 | state.slice137;
        state.slice137 = state.slice85 ^ state.slice137;
        state.slice133 = state.slice137 ^ state.slice133;
        // slice40 is updated and masks four terms built earlier from slice24, slice140, slice89,
        // slice95 and slice93, which in turn update slice15, slice37 and slice19.
        state.slice40 = state.slice133 ^ state.slice40;
        state.slice140 = state.slice40 & ~state.slice140;
        state.slice140 = state.slice136 ^ state.slice140;
        state.slice15 = state.slice140 ^ state.slice15;
        state.slice140 = state.slice15 & ~state.slice23;
        state.slice136 = state.slice31 | state.slice15;
        state.slice133 = state.slice15 & state.slice23;
        state.slice89 = state.slice40 & ~state.slice89;
        state.slice89 = state.slice158 ^ state.slice89;
        // slice89 XORs slice1 but is stored in slice89; slice158 then keeps only lanes where
        // slice115 is also 1.
        state.slice89 = state.slice89 ^ state.slice1;
        state.slice158 = state.slice89 & state.slice115;
        state.slice95 = state.slice40 & ~state.slice95;
        state.slice95 = state.slice107 ^ state.slice95;
        // slice37 receives its second in-place update; the steps that follow pair this newer value
        // with slice5, and later with slice21.
        state.slice37 = state.slice95 ^ state.slice37;
        state.slice95 = state.slice37 & ~state.slice5;
        state.slice107 = state.slice5 | state.slice37;
        state.slice93 = state.slice40 & state.slice93;
        state.slice93 = state.slice159 ^ state.slice93;
        // slice19 receives its second update and is immediately paired with slice27.
        state.slice19 = state.slice93 ^ state.slice19;
        state.slice93 = state.slice19 & ~state.slice27;
        state.slice159 = state.slice27 | state.slice19;
        state.slice116 = state.slice33 & state.slice116;
        state.slice116 = state.slice127 ^ state.slice116;
        state.slice116 = state.slice9 | state.slice116;
        state.slice116 = state.slice73 ^ state.slice116;
        state.slice131 = state.slice116 ^ state.slice131;
        // slice26 is updated and then combined with slice34, slice58, slice42 and slice50 over a
        // long stretch whose terms reach slice7, slice21 and slice57.
        state.slice26 = state.slice131 ^ state.slice26;
        // slice131 reads slice113 = slice34 | slice58 before the step that XORs slice26 into
        // slice113, so these two must stay in this order.
        state.slice131 = state.slice26 & ~state.slice113;
        state.slice131 = state.slice42 & state.slice131;
        state.slice73 = state.slice26 & ~state.slice58;
        state.slice73 = state.slice42 | state.slice73;
        state.slice113 = state.slice113 ^ state.slice26;
        state.slice131 = state.slice113 ^ state.slice131;
        state.slice127 = state.slice26 & state.slice34;
        state.slice127 = state.slice58 ^ state.slice127;
        state.slice127 = state.slice42 & state.slice127;
        state.slice137 = state.slice26 & ~state.slice91;
        state.slice137 = state.slice151 ^ state.slice137;
        state.slice85 = state.slice42 & state.slice137;
        state.slice85 = state.slice139 ^ state.slice85;
        state.slice152 = state.slice26 & state.slice164;
        state.slice152 = state.slice34 ^ state.slice152;
        state.slice64 = state.slice152 ^ state.slice64;
        state.slice64 = state.slice50 & state.slice64;
        // slice69 and slice152 both become slice2 | slice135 | slice26; XORing slice26 into
        // slice152 then leaves (slice2 | slice135) & ~slice26, since lanes with slice26 = 1 give 1
        // ^ 1 = 0.
        state.slice152 = state.slice135 | state.slice26;
        state.slice69 = state.slice2 | state.slice152;
        state.slice152 = state.slice2 | state.slice152;
        state.slice152 = state.slice26 ^ state.slice152;
        state.slice128 = state.slice26 & ~state.slice34;
        state.slice128 = state.slice145 ^ state.slice128;
        // slice128 is split by slice42: slice114 takes the lanes where slice42 is 1 before
        // slice128 keeps only those where it is 0.
        state.slice114 = state.slice42 & state.slice128;
        state.slice128 = state.slice128 & ~state.slice42;
        state.slice72 = state.slice26 & ~state.slice139;
        state.slice72 = state.slice58 ^ state.slice72;
        // slice94 = slice26 & slice135 is the base of slice123, slice125 and slice134, and
        // slice105 enters these only as a mask.
        state.slice94 = state.slice26 & state.slice135;
        state.slice123 = state.slice94 & ~state.slice34;
        state.slice123 = state.slice118 ^ state.slice123;
        state.slice123 = state.slice123 & ~state.slice105;
        state.slice125 = state.slice94 & ~state.slice2;
        state.slice134 = state.slice94 ^ state.slice2;
        state.slice134 = state.slice134 | state.slice34;
        state.slice134 = state.slice94 ^ state.slice134;
        state.slice134 = state.slice105 | state.slice134;
        state.slice97 = state.slice26 & ~state.slice91;
        state.slice97 = state.slice91 ^ state.slice97;
        state.slice97 = state.slice97 & ~state.slice42;
        state.slice97 = state.slice137 ^ state.slice97;
        state.slice79 = state.slice97 ^ state.slice79;
        // slice97 = slice135 ^ slice26 is XORed into slice69, which is then split by slice34 into
        // slice137 and the new slice69.
        state.slice97 = state.slice135 ^ state.slice26;
        state.slice69 = state.slice97 ^ state.slice69;
        state.slice137 = state.slice34 & state.slice69;
        state.slice137 = state.slice105 | state.slice137;
        state.slice69 = state.slice34 & ~state.slice69;
        state.slice86 = state.slice2 | state.slice97;
        state.slice48 = state.slice86 | state.slice34;
        state.slice48 = state.slice152 ^ state.slice48;
        state.slice134 = state.slice48 ^ state.slice134;
        state.slice134 = state.slice10 & state.slice134;
        state.slice86 = state.slice86 & ~state.slice34;
        // slice48 = slice26 & ~slice135 feeds slice96 and slice152 before being reused as slice26
        // & ~slice48, which reduces to slice26 & slice135.
        state.slice48 = state.slice26 & ~state.slice135;
        state.slice96 = state.slice48 ^ state.slice96;
        state.slice96 = state.slice96 & ~state.slice105;
        state.slice152 = state.slice48 ^ state.slice2;
        state.slice48 = state.slice26 & ~state.slice48;
        state.slice48 = state.slice2 | state.slice48;
        state.slice48 = state.slice94 ^ state.slice48;
        state.slice48 = state.slice34 & ~state.slice48;
        state.slice48 = state.slice97 ^ state.slice48;
        // slice13 = (slice26 & slice91) ^ slice91 reduces to slice91 & ~slice26.
        state.slice13 = state.slice26 & state.slice91;
        state.slice13 = state.slice91 ^ state.slice13;
        state.slice13 = state.slice42 & ~state.slice13;
        state.slice13 = state.slice113 ^ state.slice13;
        state.slice64 = state.slice13 ^ state.slice64;
        state.slice13 = state.slice26 & ~state.slice34;
        state.slice13 = state.slice58 ^ state.slice13;
        state.slice128 = state.slice13 ^ state.slice128;
        state.slice128 = state.slice50 & ~state.slice128;
        state.slice113 = state.slice42 & ~state.slice13;
        state.slice113 = state.slice72 ^ state.slice113;
        state.slice113 = state.slice50 & state.slice113;
        // slice145 still holds slice34 ^ slice58, so slice72 = (slice26 & ~slice145) ^ slice145
        // reduces to slice26 | slice145.
        state.slice72 = state.slice26 & ~state.slice145;
        state.slice72 = state.slice145 ^ state.slice72;
        state.slice150 = state.slice72 ^ state.slice150;
        state.slice150 = state.slice50 & ~state.slice150;
        state.slice150 = state.slice85 ^ state.slice150;
        state.slice150 = state.slice4 | state.slice150;
        state.slice72 = state.slice42 & ~state.slice72;
        state.slice85 = state.slice26 & ~state.slice151;
        state.slice85 = state.slice145 ^ state.slice85;
        state.slice85 = state.slice42 | state.slice85;
        state.slice85 = state.slice13 ^ state.slice85;
        state.slice113 = state.slice85 ^ state.slice113;
        state.slice150 = state.slice113 ^ state.slice150;
        // slice7 gets its second in-place update, from the sum that slice4 selected.
        state.slice7 = state.slice150 ^ state.slice7;
        state.slice136 = state.slice7 & state.slice136;
        state.slice150 = state.slice26 & ~state.slice34;
        state.slice150 = state.slice139 ^ state.slice150;
        // slice139 = (slice42 & ~slice150) ^ slice150 reduces to slice42 | slice150.
        state.slice139 = state.slice42 & ~state.slice150;
        state.slice139 = state.slice150 ^ state.slice139;
        state.slice150 = state.slice26 & state.slice58;
        state.slice150 = state.slice145 ^ state.slice150;
        state.slice145 = state.slice42 & state.slice150;
        state.slice145 = state.slice34 ^ state.slice145;
        state.slice145 = state.slice50 & state.slice145;
        state.slice145 = state.slice127 ^ state.slice145;
        state.slice145 = state.slice4 | state.slice145;
        state.slice73 = state.slice150 ^ state.slice73;
        state.slice128 = state.slice73 ^ state.slice128;
        state.slice145 = state.slice128 ^ state.slice145;
        // slice21 is updated and split against slice37: slice145 = slice37 & ~slice21, and
        // slice128 = slice37 & ~slice145 reduces to slice37 & slice21. These terms, combined with
        // slice5 and slice84, feed slice107, slice73, slice85, slice95 and slice110.
        state.slice21 = state.slice145 ^ state.slice21;
        state.slice145 = state.slice37 & ~state.slice21;
        state.slice128 = state.slice37 & ~state.slice145;
        state.slice107 = state.slice145 ^ state.slice107;
        state.slice107 = state.slice107 & ~state.slice84;
        state.slice107 = state.slice21 ^ state.slice107;
        state.slice73 = state.slice5 | state.slice145;
        state.slice73 = state.slice37 ^ state.slice73;
        state.slice73 = state.slice84 | state.slice73;
        state.slice150 = state.slice5 | state.slice145;
        state.slice127 = state.slice145 & ~state.slice5;
        state.slice113 = state.slice21 & ~state.slice37;
        state.slice85 = state.slice5 | state.slice113;
        state.slice13 = state.slice5 | state.slice113;
        state.slice13 = state.slice128 ^ state.slice13;
        // slice113 holds slice21 & ~slice37 here, so slice128 = slice37 | slice113 reduces to
        // slice37 | slice21.
        state.slice128 = state.slice37 | state.slice113;
        state.slice85 = state.slice128 ^ state.slice85;
        state.slice85 = state.slice84 | state.slice85;
        state.slice128 = state.slice128 & ~state.slice5;
        state.slice128 = state.slice21 ^ state.slice128;
        state.slice85 = state.slice128 ^ state.slice85;
        state.slice113 = state.slice113 & ~state.slice5;
        state.slice113 = state.slice145 ^ state.slice113;
        state.slice110 = state.slice113 ^ state.slice110;
        state.slice113 = state.slice37 | state.slice21;
        state.slice95 = state.slice113 ^ state.slice95;
        state.slice113 = state.slice84 & ~state.slice95;
        state.slice113 = state.slice21 ^ state.slice113;
        state.slice73 = state.slice95 ^ state.slice73;
        // slice145 and slice95 both start as (slice21 ^ slice5) | slice84; slice145 then XORs
        // slice127 and slice95 XORs slice13.
        state.slice95 = state.slice21 ^ state.slice5;
        state.slice145 = state.slice95 | state.slice84;
        state.slice145 = state.slice127 ^ state.slice145;
        state.slice95 = state.slice95 | state.slice84;
        state.slice95 = state.slice13 ^ state.slice95;
        state.slice13 = state.slice21 ^ state.slice37;
        state.slice150 = state.slice13 ^ state.slice150;
        state.slice120 = state.slice150 ^ state.slice120;
        state.slice150 = state.slice26 & state.slice164;
        state.slice72 = state.slice150 ^ state.slice72;
        state.slice72 = state.slice50 & state.slice72;
        state.slice72 = state.slice131 ^ state.slice72;
        state.slice72 = state.slice72 & ~state.slice4;
        state.slice72 = state.slice79 ^ state.slice72;
        // slice57 receives its second in-place update. The steps after it write products of
        // slice57 with slice41 and slice3 into slice72, slice79, slice131, slice150, slice13,
        // slice127 and slice128; none is read again before process returns, so the values stay in
        // the shared state.
        state.slice57 = state.slice72 ^ state.slice57;
        state.slice72 = state.slice57 & ~state.slice41;
        state.slice79 = state.slice57 & ~state.slice41;
        state.slice131 = state.slice57 & state.slice41;
        state.slice150 = state.slice57 & state.slice41;
        state.slice13 = state.slice57 & state.slice3;
        state.slice127 = state.slice41 ^ state.slice57;
        state.slice127 = state.slice3 & state.slice127;
        state.slice128 = state.slice57 & state.slice41;
        // slice164 still holds slice58 | slice34; slice26 & slice164 XOR slice151 builds, with
        // slice114 and slice139, the sum XORed into slice47.
        state.slice164 = state.slice26 & state.slice164;
        state.slice164 = state.slice151 ^ state.slice164;
        state.slice114 = state.slice164 ^ state.slice114;
        state.slice114 = state.slice50 & ~state.slice114;
        state.slice114 = state.slice139 ^ state.slice114;
        state.slice114 = state.slice114 & ~state.slice4;
        state.slice114 = state.slice64 ^ state.slice114;
        // slice47 is written only here; no other step in process reads it.
        state.slice47 = state.slice114 ^ state.slice47;
        // slice114 = slice135 & ~slice26, so slice64 = slice114 | slice26 reduces to slice135 |
        // slice26.
        state.slice114 = state.slice135 & ~state.slice26;
        state.slice64 = state.slice114 | state.slice26;
        state.slice139 = state.slice64 & ~state.slice2;
        state.slice139 = state.slice135 ^ state.slice139;
        state.slice86 = state.slice139 ^ state.slice86;
        state.slice137 = state.slice86 ^ state.slice137;
        state.slice134 = state.slice137 ^ state.slice134;
        // slice134 is XORed with slice25 but stored in slice134, then split against slice115 into
        // slice137, slice86, slice164 and slice151; none of these four is read again in process.
        state.slice134 = state.slice134 ^ state.slice25;
        state.slice137 = state.slice115 | state.slice134;
        state.slice86 = state.slice134 & ~state.slice115;
        state.slice164 = state.slice115 | state.slice134;
        state.slice151 = state.slice134 & ~state.slice115;
        state.slice69 = state.slice139 ^ state.slice69;
        state.slice64 = state.slice64 & ~state.slice2;
        state.slice64 = state.slice64 & ~state.slice34;
        state.slice64 = state.slice125 ^ state.slice64;
        state.slice64 = state.slice10 & ~state.slice64;
        state.slice141 = state.slice114 ^ state.slice141;
        state.slice141 = state.slice141 | state.slice34;
        state.slice141 = state.slice2 ^ state.slice141;
        state.slice141 = state.slice105 | state.slice141;
        state.slice125 = state.slice2 | state.slice114;
        state.slice125 = state.slice135 ^ state.slice125;
        state.slice91 = state.slice34 & state.slice125;
        state.slice91 = state.slice152 ^ state.slice91;
        state.slice91 = state.slice91 & ~state.slice105;
        state.slice91 = state.slice48 ^ state.slice91;
        state.slice125 = state.slice125 & ~state.slice34;
        state.slice125 = state.slice97 ^ state.slice125;
        state.slice141 = state.slice125 ^ state.slice141;
        // slice125 = (slice114 & ~slice2) ^ slice114 reduces to slice114 & slice2, i.e. slice135 &
        // slice2 & ~slice26, and after slice34 and slice118 it joins slice123.
        state.slice125 = state.slice114 & ~state.slice2;
        state.slice125 = state.slice114 ^ state.slice125;
        state.slice125 = state.slice34 & state.slice125;
        state.slice125 = state.slice118 ^ state.slice125;
        state.slice123 = state.slice125 ^ state.slice123;
        state.slice123 = state.slice10 & ~state.slice123;
        state.slice123 = state.slice91 ^ state.slice123;
        // slice39 is updated from the slice123 sum; the remaining steps take products of slice39
        // and slice31, with slice123 and slice125 getting the same value, and slice118 and slice48
        // the same value.
        state.slice39 = state.slice123 ^ state.slice39;
        state.slice123 = state.slice39 & ~state.slice31;
        state.slice91 = state.slice31 ^ state.slice39;
        state.slice125 = state.slice39 & ~state.slice31;
        state.slice118 = state.slice39 & state.slice31;
        state.slice48 = state.slice39 & state.slice31;
        // The last step rebuilds slice67 from slice2 | slice114 and slice97; like the products
        // above, its value is not read before the method returns.
        state.slice67 = state.slice2 | state.slice114;
        state.slice67 = state.slice97 ^ state.slice67;
	}
}
